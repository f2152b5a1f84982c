/*
 * Declares no fields of its own; all its state comes from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class PageQueryAddressEntity extends BaseEntity {
}
