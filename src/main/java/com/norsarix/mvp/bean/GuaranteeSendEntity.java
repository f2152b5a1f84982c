/*
 * An empty BaseEntity subclass whose instances carry only the inherited members.
 */
package com.norsarix.mvp.bean;

public class GuaranteeSendEntity extends BaseEntity {
}
