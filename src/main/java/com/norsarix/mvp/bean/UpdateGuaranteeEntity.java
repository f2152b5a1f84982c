/*
 * Adds no fields beyond what it inherits from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class UpdateGuaranteeEntity extends BaseEntity {
}
