/*
 * Adds no fields or methods of its own to BaseEntity.
 */
package com.norsarix.mvp.bean;

public class PushOrderSubmitEntity extends BaseEntity {
}
