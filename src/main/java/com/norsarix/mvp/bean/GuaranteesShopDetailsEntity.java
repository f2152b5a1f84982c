/*
 * Adds nothing to BaseEntity, so only its type tells it apart from its parent.
 */
package com.norsarix.mvp.bean;

public class GuaranteesShopDetailsEntity extends BaseEntity {
}
