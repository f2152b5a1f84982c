/*
 * Adds no members to BaseEntity; everything it has is inherited.
 */
package com.norsarix.mvp.bean;

public class StatisticalAppraiseEntity extends BaseEntity {
}
