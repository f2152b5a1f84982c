/*
 * Declares no fields or methods beyond those of BaseEntity.
 */
package com.norsarix.mvp.bean;

public class Uni02AfterSalesDetailsEntity extends BaseEntity {
}
