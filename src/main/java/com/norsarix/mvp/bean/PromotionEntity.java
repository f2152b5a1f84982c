package com.norsarix.mvp.bean;

public class PromotionEntity extends BaseEntity {
}
