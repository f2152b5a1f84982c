/*
 * An empty subclass: every member it has comes from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class UnbindEntity extends BaseEntity {
}
