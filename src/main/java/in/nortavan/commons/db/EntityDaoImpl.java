/*
 * Implements EntityDao for one entity class fixed at construction, passing each call to the DBUtil
 * singleton along with the stored Context and that class. DBUtil is fetched afresh on every call
 * rather than held in a field. The id-based and Criteria-based forms reach the same DBUtil
 * methods, passing either a null Criteria with the id or a Criteria with 0L. The list forms loop
 * over the single-item call, and rawQuery maps cursor rows itself.
 */
package in.nortavan.commons.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import in.nortavan.commons.db.bean.CommonsEntity;
import in.nortavan.commons.db.criteria.Criteria;
import in.nortavan.commons.db.criteria.CriteriaFactory;
import in.nortavan.commons.db.exception.DaoException;
import in.nortavan.commons.util.Collections;

import java.util.ArrayList;
import java.util.List;

public class EntityDaoImpl implements EntityDao {
	
	private Class<? extends CommonsEntity> clss;
	private Context context;
	
	public EntityDaoImpl(Context c, Class<? extends CommonsEntity> clzz){
		this.clss = clzz;
		this.context = c;
	}
	
	@Override
	public long add(CommonsEntity type) throws IllegalAccessException {
		return DBUtil.getInstance(context).add(context, type, clss);
	}

	/**
	 * When Collections.isListEmpty reports the list empty, returns without any call. Otherwise
	 * each entity is added by its own DBUtil call in list order, and the generated ids are
	 * dropped.
	 */
	@Override
	public void add(List<? extends CommonsEntity> types)
			throws IllegalAccessException {
		if(Collections.isListEmpty(types)) return;
		for(CommonsEntity type : types){
			DBUtil.getInstance(context).add(context, type, clss);
		}
	}

	@Override
	public int delete(long number) {
		return DBUtil.getInstance(context).delete(clss, context, null, number);
	}

	@Override
	public int delete(Criteria criteria) {
		return DBUtil.getInstance(context).delete(clss, context, criteria, 0L);
	}

	@Override
	public int delete(List<Long> ids) {
		return DBUtil.getInstance(context).delete(clss, context, ids);
	}

	@Override
	public int deleteAll() {
		return DBUtil.getInstance(context).deleteAll(clss, context);
	}

	@Override
	public Cursor getCursor(String query) {
		return DBUtil.getInstance(context).query(context, clss, query);
	}

	/**
	 * Delegates with a null Criteria, the same call the list form of modify makes for each item.
	 */
	@Override
	public int modify(CommonsEntity type) throws DaoException, IllegalAccessException {
		return modify(type, null);
	}

	@Override
	public int modify(CommonsEntity type, Criteria criteria)
			throws DaoException, IllegalAccessException {
		return DBUtil.getInstance(context).modify(context, type, criteria, clss);
	}

	@Override
	public void modify(List<? extends CommonsEntity> types)
			throws DaoException, IllegalAccessException {
		if(Collections.isListEmpty(types)) return;
		for(CommonsEntity type : types){
			DBUtil.getInstance(context).modify(context, type, null, clss);
		}
	}

	/**
	 * Columns come from getColumnNames with nothing skipped, so the id is included and ancestor
	 * fields come first. Each cursor row becomes one new object of the bound class, and the
	 * finally block closes the cursor even when mapping throws.
	 */
	@Override
	public List<? extends CommonsEntity> rawQuery(String query)
			throws IllegalAccessException, InstantiationException {
		List<String> columns = CommonsEntity.getColumnNames(clss, false, false);
		Cursor cursor = DBUtil.getInstance(context).query(context, clss, query);
		List<CommonsEntity> list = new ArrayList<>();
		try{
			while(cursor.moveToNext()){
				list.add((CommonsEntity) DBUtil.getInstance(context).setValueToObject(cursor, columns, clss));
			}
		}finally{
			cursor.close();
		}
		return list;
	}

	@Override
	public List<? extends CommonsEntity> select(
			SQLiteQueryBuilder queryBuilder, List<String> columns,
			String orderBy) throws IllegalAccessException,
			InstantiationException {
		return DBUtil.getInstance(context).select(context, clss, queryBuilder, columns, orderBy);
	}

	@Override
	public List<? extends CommonsEntity> select(Criteria critria)
			throws IllegalAccessException, InstantiationException {
		return DBUtil.getInstance(context).selectAll(context, clss, critria, 0L);
	}

	@Override
	public List<? extends CommonsEntity> selectAll()
			throws IllegalAccessException, InstantiationException {
		return select(CriteriaFactory.create(clss));
	}

	@Override
	public List<? extends Object> selectAllIds(Criteria criteria) {
		return DBUtil.getInstance(context).selectAllId(context, clss, criteria);
	}

	/**
	 * Reaches the same DBUtil.select as selectOne, passing a null Criteria and the id instead of a
	 * Criteria and 0L.
	 */
	@Override
	public CommonsEntity selectById(long code) throws IllegalAccessException,
			InstantiationException {
		return DBUtil.getInstance(context).select(context, clss, null, code);
	}

	@Override
	public CommonsEntity selectOne(Criteria criteria)
			throws IllegalAccessException, InstantiationException {
		return DBUtil.getInstance(context).select(context, clss, criteria, 0L);
	}
	
	@Override
	public void modifyGivenColumn(CommonsEntity type, List<String> column, boolean removeColumnFrom) {
		
	}
}
