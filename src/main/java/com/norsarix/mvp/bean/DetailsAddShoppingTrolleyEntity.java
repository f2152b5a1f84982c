package com.norsarix.mvp.bean;

public class DetailsAddShoppingTrolleyEntity extends BaseEntity {
}
