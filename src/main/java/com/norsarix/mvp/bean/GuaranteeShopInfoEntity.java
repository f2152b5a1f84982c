/*
 * Declares nothing of its own, so everything it holds comes from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class GuaranteeShopInfoEntity extends BaseEntity {
}
