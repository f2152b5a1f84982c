/*
 * Adds no fields or methods, so it holds only what BaseEntity declares.
 */
package com.norsarix.mvp.bean;

public class GuaranteeListEntity extends BaseEntity {
}
