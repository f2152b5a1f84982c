package com.norsarix.login.retrofit;

import com.norsarix.mvp.bean.BaseEntity;

import io.reactivex.functions.Function;

/**
 * Hands the response bean on as a BaseEntity; the presenters cast it back to its own type.
 */
public class ChangeFuntion<T extends BaseEntity> implements Function<T, BaseEntity> {

    @Override
    public BaseEntity apply(T entity) {
        return entity;
    }
}
