/*
 * Declares the data-access operations for one kind of CommonsEntity: insert, delete and update,
 * plus queries by id, by Criteria, by raw SQL or by a query builder. The implementation binds the
 * entity class at construction, so no method takes a class argument. The reflection exceptions
 * many methods declare come from turning objects into rows and rows into new objects.
 */
package in.nortavan.commons.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import in.nortavan.commons.db.bean.CommonsEntity;
import in.nortavan.commons.db.criteria.Criteria;
import in.nortavan.commons.db.exception.DaoException;

import java.util.List;

public interface EntityDao {
	
	long add(CommonsEntity type) throws IllegalAccessException;
	
	void add(List<? extends CommonsEntity> types) throws IllegalAccessException;
	
	int delete(long number);

	int delete(Criteria criteria);

	int delete(List<Long> ids);
	
	int deleteAll();
	
	Cursor getCursor(String query);
	
	/**
	 * In EntityDaoImpl this is modify(type, null), with no Criteria.
	 */
	int modify(CommonsEntity type) throws DaoException, IllegalAccessException;
	
	int modify(CommonsEntity type, Criteria criteria) throws DaoException, IllegalAccessException;
	
	void modify(List<? extends CommonsEntity> types) throws DaoException, IllegalAccessException;
	
	void modifyGivenColumn(CommonsEntity type, List<String> column, boolean removeColumnFrom);
	
	List<? extends CommonsEntity> rawQuery(String query) throws IllegalAccessException, InstantiationException;
	
	List<? extends CommonsEntity> select(SQLiteQueryBuilder queryBuilder, List<String> columns, String orderBy)
			throws IllegalAccessException, InstantiationException;

	List<? extends CommonsEntity> select(Criteria critria) throws IllegalAccessException, InstantiationException;
	
	List<? extends CommonsEntity> selectAll() throws IllegalAccessException, InstantiationException;
	
	List<? extends Object> selectAllIds(Criteria criteria);
	
	CommonsEntity selectById(long code) throws IllegalAccessException, InstantiationException;
	
	CommonsEntity selectOne(Criteria criteria) throws IllegalAccessException, InstantiationException;

}
