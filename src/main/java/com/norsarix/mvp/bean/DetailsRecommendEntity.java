package com.norsarix.mvp.bean;

public class DetailsRecommendEntity extends BaseEntity {
}
