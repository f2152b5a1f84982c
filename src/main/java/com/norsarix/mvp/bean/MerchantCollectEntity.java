package com.norsarix.mvp.bean;

public class MerchantCollectEntity extends BaseEntity {
}
