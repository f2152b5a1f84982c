package com.norsarix.mine.retrofit;

import com.norsarix.mvp.bean.BaseEntity;

/**
 * Same as the login module's: the response goes on as a BaseEntity.
 */
public class ChangeFuntion<T extends BaseEntity> extends com.norsarix.login.retrofit.ChangeFuntion<T> {
}
