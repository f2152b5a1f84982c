/*
 * An empty subclass whose members all come from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class Uni02AfterSalesEntity extends BaseEntity {
}
