/*
 * Adds no members; everything it has is inherited from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class Uni extends BaseEntity {
}
