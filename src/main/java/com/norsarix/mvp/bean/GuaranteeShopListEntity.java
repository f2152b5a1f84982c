/*
 * Empty subclass of BaseEntity that gives a distinct type with no added state.
 */
package com.norsarix.mvp.bean;

public class GuaranteeShopListEntity extends BaseEntity {
}
