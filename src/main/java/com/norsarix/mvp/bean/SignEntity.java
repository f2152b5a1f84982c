/*
 * Inherits everything from BaseEntity and adds no members.
 */
package com.norsarix.mvp.bean;

public class SignEntity extends BaseEntity {
}
