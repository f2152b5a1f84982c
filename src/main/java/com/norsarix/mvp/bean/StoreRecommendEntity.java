package com.norsarix.mvp.bean;

public class StoreRecommendEntity extends BaseEntity {
}
