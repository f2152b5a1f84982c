package com.norsarix.mvp.bean;

public class ShoppingTrolleyEntity extends BaseEntity {
}
