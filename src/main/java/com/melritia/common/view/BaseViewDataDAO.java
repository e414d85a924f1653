package com.melritia.common.view;

import com.melritia.core.dao.BaseDAO;

/**
 * 视图数据 DAO 基类.
 */
public abstract class BaseViewDataDAO<T> extends BaseDAO<T> {
}
