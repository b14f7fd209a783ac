/*
 * Maps entity objects to SQLite rows through reflection and turns Criteria trees into SQL text
 * with bound arguments. Writes build ContentValues from an entity's fields, and reads run a query
 * and then fill a new instance column by column from the Cursor. Each Criteria is walked twice in
 * the same order: toCriteriaString and toCriterionStr emit the SQL with ? placeholders, and
 * populateCriteriaValues and populateCriterionValues collect the matching values, so both walks
 * must stay in step. Map-based overloads build "key = ? AND ..." text and its values from two
 * passes over the same map. Database calls get their connection from
 * DBHelper.getInstance(context).getWritableDatabase(), and the only shared state is the lazily
 * created instance.
 */
package in.nortavan.commons.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import in.nortavan.commons.db.annotation.ClientId;
import in.nortavan.commons.db.annotation.Id;
import in.nortavan.commons.db.annotation.Transient;
import in.nortavan.commons.db.bean.CommonsEntity;
import in.nortavan.commons.db.bean.ExtraPropertyData;
import in.nortavan.commons.db.criteria.Criteria;
import in.nortavan.commons.db.criteria.Criterion;
import in.nortavan.commons.db.criteria.Junction;
import in.nortavan.commons.db.criteria.LogicalExpression;
import in.nortavan.commons.db.criteria.Order;
import in.nortavan.commons.db.criteria.PropertyExpression;
import in.nortavan.commons.db.exception.DaoException;
import in.nortavan.commons.util.Collections;
import in.nortavan.commons.util.Reflection;
import in.nortavan.commons.util.Strings;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state; every method works on its arguments plus the database from DBHelper, so
 * the one shared instance serves all callers.
 */
public class DBUtil {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static DBUtil instance;

	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private DBUtil() {		
	}
	
	/**
	 * Reads each listed column from the entity through Reflection.getProperty and stores its
	 * toString form, or SQL NULL when the property is null. Extra columns are added only when
	 * CommonsEntity.isColumnExist reports them absent from the class, so a name in both lists is
	 * written once. extraColumns must be non-null; the varargs call from getModifySql passes an
	 * empty array when none are given.
	 */
	private ContentValues getContentValues(Class<?> clazz, CommonsEntity commonsEntity, List<String> columns, String[] extraColumns) throws IllegalAccessException {			
		ContentValues args = new ContentValues();		
		for (String column : columns) {
			Object object = Reflection.getProperty(commonsEntity, column);
			String value = null;
			// Every value goes in as text; for example an Integer 5 is stored as "5" and a Boolean
			// true as "true".
			if(object != null) value = object.toString();
			putNullOrValue(args, column, value);						
		}
		for (String column : extraColumns) {
			// Skips extra names that are already regular columns of the class, which the first
			// loop has written.
			if(!CommonsEntity.isColumnExist(clazz, column)) {
				Object object = Reflection.getProperty(commonsEntity, column);
				String value = null;
				if(object != null) value = object.toString();
				putNullOrValue(args, column, value);	
			}						
		}
		return args;
	}
	
	/**
	 * Builds the where text and its arguments, then runs the query. With no criteria the row is
	 * matched by id, for example id 42 gives "<idColumn> = ?" with arguments ["42"]. With
	 * criteria, toCriteriaString supplies the text (empty becomes "1=1") and
	 * populateCriteriaValues the values, in the same order as the placeholders.
	 */
	private Cursor getCursor(Context context, String tableName,
			List<String> selectionArgsList, List<String> columns, String idColumnName, Criteria criteria, Class<?> clazz, long id) {
		String whereClause	 = idColumnName + " = ?";
		if(criteria != null) {
			whereClause = toCriteriaString(clazz, criteria);
			if(Strings.isEmpty(whereClause))
				whereClause	= "1=1";
		}		
		
		// The id goes at index 0, so selectionArgsList must be empty on entry; select and
		// selectAll pass a new list.
		if(criteria == null) selectionArgsList.add(0, "" + id);
		else populateCriteriaValues(selectionArgsList, clazz, criteria, 0);
		
		// Sized after the arguments are filled, so the array holds every bound value.
		String[] whereArgs = new String[selectionArgsList.size()];
		
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		selectionArgsList.toArray(whereArgs);
		String[] projections = new String[columns.size()];
		columns.toArray(projections);
		// criteria with no conditions pass their string as the group-by clause
		String groupBy	=	null;
		// True only for criteria with a null or empty condition list; null criteria count as
		// having a condition, the id match.
		boolean noCondition = criteria != null && (criteria.getCriterions() == null || criteria.getCriterions().isEmpty());
		if(noCondition) {
			// For example, group-bys a and b with no conditions make toCriteriaString return "`a`,
			// `b` ", which becomes the group-by argument while the selection is null.
			if(criteria.getGroupBys() != null)
				if(!criteria.getGroupBys().isEmpty())
					groupBy = whereClause;
		}
		// The where clause is dropped when the criteria hold no conditions.
		return database.query(tableName, projections, noCondition?null:whereClause, whereArgs, 
				groupBy, null, null);
	}
	

	
	/**
	 * Creates the shared instance on the first call; the context argument is not used here.
	 */
	public static DBUtil getInstance(Context context) {
		if(instance == null) instance = new DBUtil();
		return instance;
	}
		
	/**
	 * Picks the Cursor getter from the property's Java type as reported by
	 * Reflection.getPropertyType, and returns null when no type is found. Booleans are read as
	 * text and parsed, which matches getContentValues writing them with toString; only the text
	 * true, in any case, reads back as true. Other types, such as dates, come back as the raw
	 * String.
	 */
	private Object getValueFromCursor(Object model,String columnName,Cursor cursorData){
		Class<?> propertyType = Reflection.getPropertyType(model, columnName);
		Object value = null;
		if(propertyType == null) return null;
		if(propertyType.equals(String.class)){
			value = cursorData.getString(cursorData.getColumnIndex(columnName));
		}else if(propertyType.equals(int.class) || propertyType.equals(Integer.class)){
			value = cursorData.getInt(cursorData.getColumnIndex(columnName));
		}else if(propertyType.equals(long.class) || propertyType.equals(Long.class)){
			value = cursorData.getLong(cursorData.getColumnIndex(columnName));
		}else if(propertyType.equals(float.class) || propertyType.equals(Float.class)){
			value = cursorData.getFloat(cursorData.getColumnIndex(columnName));
		}else if(propertyType.equals(double.class) || propertyType.equals(Double.class)){
			value = cursorData.getDouble(cursorData.getColumnIndex(columnName));
		}else if(propertyType.equals(boolean.class) || propertyType.equals(Boolean.class)){
			value = cursorData.getString(cursorData.getColumnIndex(columnName));
			value = Boolean.parseBoolean((String) value);
		}else{
				value = cursorData.getString(cursorData.getColumnIndex(columnName));
		}
		return value;
	}
	/**
	 * Collects the map's values in keySet iteration order, the same order getWhereClause writes
	 * the keys, so the two calls line up only because they iterate the same unchanged map. For
	 * example, keys name then age with values "a" and "3" give ["a", "3"]. A null or empty map
	 * gives null.
	 */
	private String[] getWhereArgs(Map<String, String> args){
		String[] whereArgs=null;
		if(args !=null){
			String[] whereClauseArray=new String[args.size()];
			int arrayIndex=0;
			Iterator<String> iterator = args.keySet().iterator();			
			while(iterator.hasNext()) {
				String key = iterator.next();
				whereClauseArray[arrayIndex]=args.get(key);					
				arrayIndex++;
			}
			if(whereClauseArray.length!=0){
				whereArgs=whereClauseArray;
			}
		}
		return whereArgs;
	}
	/**
	 * Writes "key = ?" for each map key, joined by AND; for example keys name and age give "name =
	 * ? AND age = ?". A null or empty map gives null, so the delete, update or query it feeds
	 * applies to all rows.
	 */
	private String getWhereClause(Map<String, String> args){
		String whereClause=null;
		if(args !=null){
			StringBuffer sr=new StringBuffer();
			int count=0;
			Iterator<String> iterator = args.keySet().iterator();			
			while(iterator.hasNext()) {
				String key = iterator.next();
				sr.append(key);
				sr.append(" = ?");
				// The joiner is added after every key but the last, so no trailing AND is left.
				if(count<(args.size()-1)){
					sr.append(" AND ");
				}				
				count++;				
			}
			if(sr.toString().length()!=0){
				whereClause=sr.toString();
			}
		}
		return whereClause;
	}
	
	/**
	 * Walks the top-level criterions in the same order toCriteriaString joins them, passing the
	 * running index along so each value lands right after the one before. Callers start with an
	 * empty list and index 0, so inserting at the index appends.
	 */
	private void populateCriteriaValues(List<String> selectionArgs, Class<?> clazz,
			Criteria criteria, int argIndex) {
		List<Criterion> criterions = criteria.getCriterions();
		if(criterions != null && criterions.size() > 0)
			for (int i=0; i < criterions.size(); i++) {
				Criterion criterion = criterions.get(i);
				argIndex = populateCriterionValues(clazz, criterion, selectionArgs, argIndex);
			}
	}
	
	/**
	 * Routes to the overload for the runtime type, mirroring toCriterionStr; other Criterion types
	 * return -1.
	 */
	private int populateCriterionValues(Class<?> clazz, Criterion criterion, List<String> selectionArgs, int argIndex) {
		
		if (criterion instanceof LogicalExpression) {
			return populateCriterionValues(clazz, (LogicalExpression)criterion, selectionArgs, argIndex);
		} else if (criterion instanceof PropertyExpression) {
			return populateCriterionValues(clazz, (PropertyExpression)criterion, selectionArgs, argIndex);
		} else if (criterion instanceof Junction) {
			return populateCriterionValues(clazz, (Junction)criterion, selectionArgs, argIndex);
		}
		
		return -1;
	}
	
	/**
	 * Binds the children's values in child order, only when op is non-null, matching
	 * toCriterionStr, which emits nothing for a null op.
	 */
	private int populateCriterionValues(Class<?> clazz, Junction junction, List<String> selectionArgs, int argIndex) {
		String op = junction.getOp();
		List<Criterion> criterions = junction.getCriterions();
		if(op != null && criterions.size() > 0) 
			for (int i=0; i < criterions.size(); i++) {
				Criterion criterion = criterions.get(i);
				argIndex = populateCriterionValues(clazz, criterion, selectionArgs, argIndex);
			}		
		return argIndex;
	}
	
	/**
	 * Left side first, then right, the same order in which toCriterionStr writes lhs before rhs.
	 */
	private int populateCriterionValues(Class<?> clazz, LogicalExpression logicalExpression, List<String> selectionArgs, int argIndex) {
		argIndex = populateCriterionValues(clazz, logicalExpression.getLhs(), selectionArgs, argIndex);
		argIndex = populateCriterionValues(clazz, logicalExpression.getRhs(), selectionArgs, argIndex);
		return argIndex;
	}
	
	/**
	 * Binds as many values as the matching toCriterionStr text has placeholders. That is none for
	 * is_null, is_not_null, an equal null or when comparing with another column, two for between, one per
	 * element for in, and one otherwise. Returns the index where the next value goes.
	 */
	private int populateCriterionValues(Class<?> clazz, PropertyExpression propertyExpression, List<String> selectionArgs, int argIndex) {
		String op 					= propertyExpression.getOp();
		String columnName			= propertyExpression.getPropertyName();
		String otherColumnName		= propertyExpression.getOtherPropertyName();
		Object value;
		
		// A null op binds nothing, just as toCriterionStr writes nothing for it.
		if(op != null) {
			if("is_null".equals(op) || "is_not_null".equals(op)) {
				// null checks bind no values
			} else if("equal".equals(op)) {
				if (Strings.isEmpty(columnName)) 
					columnName = CommonsEntity.getIdColumnName(clazz);
				// Binds one value only when not comparing with another column and the value is not
				// null; a null value is tested with IS NULL instead.
				if (Strings.isEmpty(otherColumnName) && propertyExpression.getValue1() != null) {
					value = propertyExpression.getValue1();
					Class<?> cls = null;					
					if(value != null) cls = value.getClass();
					// Only a non-null value reaches here, so its class is always set.
					preparedStatementSetValue(selectionArgs, cls, value, argIndex++);
				}
			} else if("not_equal".equals(op)) {				
				if (Strings.isEmpty(otherColumnName)) {
					value = propertyExpression.getValue1();
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}
			} else if("between".equals(op)) {
				// Two values in order, for BETWEEN ? AND ?; for example 10 and 20 append "10" then
				// "20".
				value = propertyExpression.getValue1();
				preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				value = propertyExpression.getValue2();
				preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
			} else if(">=".equals(op)) {
				if (Strings.isEmpty(otherColumnName)) {
					value = propertyExpression.getValue1();
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}
			} else if(">".equals(op)) {
				if (Strings.isEmpty(otherColumnName)) {
					value = propertyExpression.getValue1();
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}
			} else if("<=".equals(op)) {
				if (Strings.isEmpty(otherColumnName)) {
					value = propertyExpression.getValue1();
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}
			} else if("<".equals(op)) {
				if (Strings.isEmpty(otherColumnName)) {
					value = propertyExpression.getValue1();
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}	
			} else if("like".equals(op)) {
				// The value is bound as given; the SQL text is LIKE(?) with no wildcards, so any %
				// must be part of the value, as in "%ab%".
				value = propertyExpression.getValue1();
				preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
			} else if("in".equals(op)) {
				// One value per element, matching IN(?,?,?) for three values; for example {1, 2,
				// 3} appends "1", "2", "3".
				Object[] values = propertyExpression.getValues();
				for (int i = 0; i < values.length; i++) {
					value = values[i];
					preparedStatementSetValue(selectionArgs, value.getClass(), value, argIndex++);
				}
					
			}
		}
		return argIndex;
	}
	
	/**
	 * Every branch stores value.toString(), so the class only picks the branch and does not change
	 * the text; a java.sql.Date binds as its yyyy-mm-dd form. A null value inserts null at the
	 * index without reading cls.
	 */
	private void preparedStatementSetValue(List<String> selectionArgs, Class<?> cls, Object value, int argIndex) {
		if(value != null) {
			if (cls.equals(String.class))
				selectionArgs.add(argIndex, value.toString());
			else if (cls.equals(int.class) || cls.equals(Integer.class))
				selectionArgs.add(argIndex,value.toString());
			else if (cls.equals(long.class) || cls.equals(Long.class))
				selectionArgs.add(argIndex,value.toString());
			else if (cls.equals(float.class) || cls.equals(Float.class))
				selectionArgs.add(argIndex,value.toString());
			else if (cls.equals(double.class) || cls.equals(Double.class))
				selectionArgs.add(argIndex,value.toString());
			else if (cls.equals(boolean.class) || cls.equals(Boolean.class))
				selectionArgs.add(argIndex,value.toString());
			else if (cls.equals(Date.class)) {
				selectionArgs.add(argIndex,value.toString());
			} else {
				selectionArgs.add(argIndex,value.toString());
			}
		} else {
			selectionArgs.add(argIndex, null);
		}
	}
	
	/**
	 * Joins the top-level criterions with AND, then adds GROUP BY, ORDER BY and LIMIT text to the
	 * same string. For example, name equal "x" and age greater than 3, ordered by age descending
	 * with 10 max results, give, spacing aside, "`name` = ? AND `age` > ? ORDER BY `age` DESC
	 * LIMIT 10". Because these clauses ride in the selection string, callers pass it as the where
	 * argument.
	 */
	private String toCriteriaString(Class<?> clazz, Criteria criteria) {
		
		String criterionString = "";
		
		List<Criterion> criterions = criteria.getCriterions();		
		if(criterions != null && criterions.size() > 0)
			for (int i=0; i < criterions.size(); i++) {
				Criterion criterion = criterions.get(i);
				if(i > 0)
					criterionString = criterionString + " AND ";
				criterionString = criterionString + toCriterionStr(clazz, criterion);
			}
		
		List<String> groupBys = criteria.getGroupBys();
		if(groupBys != null && groupBys.size() > 0) {
			criterionString = criterionString + "";			
			// Names are backquoted and comma-separated. GROUP BY is added only after conditions;
			// with none, getCursor passes the whole string to query() as its group-by argument.
			if(criterions != null && criterions.size() > 0)
				criterionString = criterionString + " GROUP BY ";
			for (int i=0; i < groupBys.size(); i++) {
				String groupBy = groupBys.get(i);
				if(i > 0)
					criterionString = criterionString + ", ";
				criterionString = criterionString + "`" + groupBy + "`";
			}
			criterionString = criterionString + " ";
		}
			
		List<Order> orders = criteria.getOrderBys();
		if(orders != null && orders.size() > 0) {
			criterionString = criterionString + " ORDER BY ";
			for (int i=0; i < orders.size(); i++) {
				Order order = orders.get(i);
				String propertyName = order.getPropertyName();
				if(i > 0)
					criterionString = criterionString + ", ";
				criterionString = criterionString + "`" + propertyName + "`";
				boolean ascending = order.isAscending();
				if(!ascending)
					criterionString = criterionString + " DESC";
			}
			criterionString = criterionString + " ";
		}
			
		
		Integer firstResult = criteria.getFirstResult();		
		Integer maxResults = criteria.getMaxResults();
		// SQLite reads "LIMIT a,b" as offset a and count b, so first result 20 and max 10 skip 20
		// rows and return up to 10. A first result without max results adds no LIMIT.
		if(firstResult != null && maxResults != null) {
			criterionString = criterionString + " LIMIT " + firstResult + "," + maxResults + " ";
		} else if (maxResults != null) {
			criterionString = criterionString + " LIMIT " + maxResults + " ";
		}
		
		return criterionString;
	}
	
	/**
	 * Routes to the overload for the runtime type; other Criterion types return null.
	 */
	private String toCriterionStr(Class<?> clazz, Criterion criterion) {
		
		if (criterion instanceof LogicalExpression) {
			return toCriterionStr(clazz, (LogicalExpression)criterion);
		} else if (criterion instanceof PropertyExpression) {
			return toCriterionStr(clazz, (PropertyExpression)criterion);
		} else if (criterion instanceof Junction) {
			return toCriterionStr(clazz, (Junction)criterion);
		}
		
		return null;
	}
	
	/**
	 * A conjunction joins its children with AND and a disjunction with OR; any other non-null op
	 * joins them with a bare space. The group is wrapped in parentheses so its OR stays inside,
	 * for example " ( `a` = ?  OR  `b` = ? ) ". No children give an empty string.
	 */
	private String toCriterionStr(Class<?> clazz, Junction junction) {
		String criterionString = "";
		String op = junction.getOp();
		List<Criterion> criterions = junction.getCriterions();
		// Matches the value walk, which binds nothing for a junction with a null op.
		if(op == null) return criterionString;
		
		String junction_op = null;
		if("conjunction".equals(op))
			junction_op = "AND";
		else if("disjunction".equals(op))
			junction_op = "OR";
		else
			junction_op = "";
		
		if(criterions.size() > 0) {
			criterionString = criterionString + " (";
			for (int i=0; i < criterions.size(); i++) {
				Criterion criterion = criterions.get(i);
				if(i > 0) {					
					criterionString = criterionString + " " + junction_op + " " ;
				}
				criterionString = criterionString + toCriterionStr(clazz, criterion);
			}
			criterionString = criterionString + ") ";
		}
		return criterionString;
	}
	
	/**
	 * Renders both sides, then joins them with AND or OR; any other op gives an empty string.
	 * Unlike a Junction, the result is not wrapped in parentheses, so an OR here combines with
	 * neighbouring AND text by SQL precedence, where AND binds first.
	 */
	private String toCriterionStr(Class<?> clazz, LogicalExpression logicalExpression) {
		String op = logicalExpression.getOp();
		String criterionString = "";
		Criterion lhs  = logicalExpression.getLhs();
		String lhs_сriterionStr = toCriterionStr(clazz, lhs);
		Criterion rhs  = logicalExpression.getRhs();
		String rhs_сriterionStr = toCriterionStr(clazz, rhs);
		if(op != null) {
			if("and".equals(op)) {
				criterionString = " " + lhs_сriterionStr + " AND " + rhs_сriterionStr + " ";
			} else if("or".equals(op)) {
				criterionString = " " + lhs_сriterionStr + " OR " + rhs_сriterionStr + " ";
			}
		}
		return criterionString;
	}
	
	/**
	 * Writes one condition with a backquoted column and ? placeholders whose count must match what
	 * populateCriterionValues binds for the same op. When another column name is set, the
	 * comparison is column against column and takes no value. Only equal falls back to the class's
	 * id column when the column name is empty.
	 */
	private String toCriterionStr(Class<?> clazz, PropertyExpression propertyExpression) {
		String criterionString = "";
		String op = propertyExpression.getOp();
		String columnName = propertyExpression.getPropertyName();
		String otherColumnName	= propertyExpression.getOtherPropertyName();
		if(op != null) {
			if("is_null".equals(op)) {
				criterionString = " `" + columnName + "` IS NULL ";
			} else if("is_not_null".equals(op)) {
				criterionString = " `" + columnName + "` IS NOT NULL ";
			} else if("equal".equals(op)) {
				if (Strings.isEmpty(columnName)) 
					columnName = CommonsEntity.getIdColumnName(clazz);
				// The other-column test comes before the null test, so an equal against another
				// column never turns into IS NULL.
				if(!Strings.isEmpty(otherColumnName)) {
					criterionString = " `" + columnName + "` = `" + otherColumnName + "` ";
				} else if(propertyExpression.getValue1() == null) {
					criterionString = " `" + columnName + "` IS NULL ";
				} else 
					criterionString = " `" + columnName + "` = ? ";
			} else if("not_equal".equals(op)) {
				if(!Strings.isEmpty(otherColumnName)) 
					criterionString = " `" + columnName + "` <> `" + otherColumnName + "` ";
				else
					criterionString = " `" + columnName + "` <> ? ";
			} else if("between".equals(op)) {
				criterionString = " `" + columnName + "` BETWEEN ? AND ? ";
			} else if(">=".equals(op)) {
				if(!Strings.isEmpty(otherColumnName)) 
					criterionString = " `" + columnName + "` >= `" + otherColumnName + "` ";
				else
					criterionString = " `" + columnName + "` >= ? ";
			} else if(">".equals(op)) {
				if(!Strings.isEmpty(otherColumnName)) 
					criterionString = " `" + columnName + "` > `" + otherColumnName + "` ";
				else
					criterionString = " `" + columnName + "` > ? ";
			} else if("<=".equals(op)) {
				if(!Strings.isEmpty(otherColumnName)) 
					criterionString = " `" + columnName + "` <= `" + otherColumnName + "` ";
				else
					criterionString = " `" + columnName + "` <= ? ";
			} else if("<".equals(op)) {
				if(!Strings.isEmpty(otherColumnName)) 
					criterionString = " `" + columnName + "` < `" + otherColumnName + "` ";
				else
					criterionString = " `" + columnName + "` < ? ";
			} else if("like".equals(op)) {
				criterionString = " `" + columnName + "` LIKE(?) ";
			} else if("in".equals(op)) {
				criterionString = " `" + columnName + "` IN(";
				Object[] values = propertyExpression.getValues();
				for (int i = 0; i < values.length; i++) {
					if(i > 0) {
						criterionString = criterionString + ",?";
					}
					else
						criterionString = criterionString + "?";
						
				}
				criterionString = criterionString + ") ";
			}
		}
		return criterionString;
	}
	
	/**
	 * The table name comes from contractClass, while the values come from the entity's own fields
	 * through getContentValues(Object). SQLiteDatabase.insert returns the new row id, or -1 on
	 * failure.
	 */
	public long add(Context context, Object entity, Class<?> contractClass) throws IllegalAccessException {
		String tableName = CommonsEntity.getEntityName(contractClass);
		SQLiteDatabase database =DBHelper.getInstance(context).getWritableDatabase();
		ContentValues contentValues=this.getContentValues(entity);
		
		return database.insert(tableName, null, contentValues);
	}
	
	/**
	 * The where text is used as given with no arguments, so it must contain no ? placeholders; a
	 * null where deletes every row.
	 */
	public int delete(Context context,Class<?> entityClassName,String whereClause){
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		int numberOfDeletedRows=database.delete(getTableName(entityClassName),whereClause, null);
		return numberOfDeletedRows;
	}
	/**
	 * Builds "key = ? AND ..." and its values from the map; a null or empty map deletes every row.
	 */
	public int delete(Context context,Class<?> entityClassName,Map<String, String> whereClause) {
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		String whereClausetest=this.getWhereClause(whereClause);
		String[] whereClauseArray=this.getWhereArgs(whereClause);
		int numberOfDeletedRows=database.delete(getTableName(entityClassName),whereClausetest, whereClauseArray);
		return numberOfDeletedRows;
	}
	
	/**
	 * Follows the same where and argument logic as getCursor: with no criteria it deletes by id,
	 * for example id 7 gives "<idColumn> = ?" with ["7"]; criteria with no text become "1=1".
	 * Returns the number of rows deleted.
	 */
	public int delete(Class<?> clazz, Context context, Criteria criteria, long id) {
		String tableName 			= CommonsEntity.getEntityName(clazz);
		String idColumnName 		= CommonsEntity.getIdColumnName(clazz);		
		List<String> selectionArgsList = new ArrayList<String>();
		String strWhere 			= idColumnName + " = ?";
		int numRowsDeleted 			= -1;
		
		if(criteria != null) {
			strWhere = toCriteriaString(clazz, criteria);
			if(Strings.isEmpty(strWhere))
				strWhere	= "1=1";
		}
		
		preparedStatementForDelete(clazz, id, criteria, selectionArgsList);
		
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		numRowsDeleted = database.delete(tableName, strWhere, selectionArgsList.toArray(new String[selectionArgsList.size()]));
		return numRowsDeleted;
	}
	
	/**
	 * The ids are turned into text and placed straight into an IN list in the where string, so no
	 * arguments are bound.
	 */
	public int delete(Class<? extends CommonsEntity> clazz, Context context, List<Long> idlist) {
		String tableName 	= CommonsEntity.getEntityName(clazz);
		String idColumnName = CommonsEntity.getIdColumnName(clazz);
		String[] ids = new String[idlist.size()];
		for (int i = 0; i < idlist.size(); i++) {
			ids[i] = String.valueOf(idlist.get(i));
		}
		String commaSeperatedids	=	Collections.getCommaSeperatedStringFromArray(ids);
		DBHelper dbHelper 	= null;
		SQLiteDatabase db 	= null;
		int numRowsDeleted 	= -1;
		
		dbHelper = DBHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		
		numRowsDeleted = db.delete(tableName, idColumnName + " IN (" + commaSeperatedids + ")", null);
		
		return numRowsDeleted;
	}
	
	/**
	 * A null where clause makes SQLiteDatabase.delete remove every row and return how many were
	 * removed.
	 */
	public int deleteAll(Class<? extends CommonsEntity> clazz, Context context) {
		String str = CommonsEntity.getEntityName(clazz);
		DBHelper dbHelper 	= null;
		SQLiteDatabase db 	= null;
		int numRowsDeleted 	= -1;
		dbHelper = DBHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		
		numRowsDeleted = db.delete(str, null, null);
		return numRowsDeleted;
	}
	
	/**
	 * Walks the declared fields of the entity's class and then its superclasses, stopping before
	 * CommonsEntity, so fields declared there are never written. Synthetic fields,
	 * serialVersionUID and fields marked with the Transient annotation are skipped. Each key is
	 * the field name, so field names must equal the column names that getCreateQuery produces.
	 */
	public ContentValues getContentValues(Object entity) throws IllegalAccessException{
		ContentValues contentValues=new ContentValues();
		Class<?> contractClass = entity.getClass();
		do {
			Field[] fields = contractClass.getDeclaredFields();
			for(Field field:fields){
				if(field.isSynthetic()) continue;			
				if(field.getName().equals("serialVersionUID")) continue;
				boolean isValidProperty = isValidProperty(field);
				if(!isValidProperty) continue;
				// Lets private fields be read.
				field.setAccessible(true);
				Object object=field.get(entity);
				String value = null;
				if(object != null) value = object.toString();
				
				// Null fields are written as SQL NULL, so an update through these values clears
				// the stored column instead of leaving it unchanged.
				putNullOrValue(contentValues,field.getName(), value);
			}
			contractClass = contractClass.getSuperclass();
		} while (contractClass != null && contractClass != CommonsEntity.class);
		return contentValues;
	}
	
	/**
	 * Uses the same field walk and filters as getContentValues, so the table gets one column per
	 * written field, subclass fields first. int, Integer, long and Long map to INTEGER, double and
	 * Double to REAL, and everything else, float and boolean included, to TEXT. For example, an
	 * Id-annotated long id and a String name give "CREATE TABLE <name> (id INTEGER PRIMARY KEY
	 * AUTOINCREMENT NOT NULL,name TEXT)".
	 */
	public String getCreateQuery(Context context, Class<?> clazz) {						
		StringBuffer sb=new StringBuffer();
		sb.append("CREATE TABLE ");
		sb.append(DBUtil.getInstance(context).getTableName(clazz));
		sb.append(" (");
		Class<?> contractClass = clazz;
		do {
			Field[] fields = contractClass.getDeclaredFields();
			for(Field field:fields){
				if(field.isSynthetic()) continue;			
				if(field.getName().equals("serialVersionUID")) continue;
				boolean isValidProperty = DBUtil.getInstance(context).isValidProperty(field);
				if(!isValidProperty) continue;
				
				Annotation idAnnotation = field.getAnnotation(Id.class);
				Annotation clientIdAnnotation = field.getAnnotation(ClientId.class);
				
				sb.append(field.getName());
				sb.append(" ");
				if(field.getType().getSimpleName().equals("int") || field.getType().getSimpleName().equals("Integer") || field.getType().getSimpleName().equals("long") || field.getType().getSimpleName().equals("Long"))
					sb.append("INTEGER");
				else if(field.getType().getSimpleName().equals("double") || field.getType().getSimpleName().equals("Double"))
					sb.append("REAL");
				else 
					sb.append("TEXT");
				if(idAnnotation != null) sb.append(" PRIMARY KEY AUTOINCREMENT NOT NULL");
				if(clientIdAnnotation != null) sb.append(" PRIMARY KEY NOT NULL");
				sb.append(",");	
			}
			contractClass = contractClass.getSuperclass();
		} while (contractClass != null && contractClass != CommonsEntity.class);
		
		// Drops the comma left after the last column before closing the list.
		sb=new StringBuffer(sb.substring(0, sb.toString().length()-1));
		sb.append(")");
		return  sb.toString();
	}
	
	/**
	 * Returns the id column values of rows whose column named id appears in serverIDs, in the
	 * order the query yields them; ids with no row are simply absent. The IN filter names the
	 * column id literally, while the returned values come from the class's id column.
	 */
	public List<Long> getLocalId(Class<? extends CommonsEntity> clazz, Context context,List<Long> serverIDs) throws IllegalAccessException, InstantiationException {
		String tableName = CommonsEntity.getEntityName(clazz);
		String idColumnName = CommonsEntity.getIdColumnName(clazz);
		List<Long> localIds=new ArrayList<Long>();
		DBHelper dbHelper = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<String> columns=new ArrayList<String>();
		columns.add(idColumnName);
		dbHelper = DBHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		String where =	"id IN"+"("+Strings.toCSV(serverIDs)+")";
		cursor = db.query(tableName,columns.toArray(new String[columns.size()]), where, null, null,null, null);
		try {
			while (cursor.moveToNext()){
					localIds.add(cursor.getLong(cursor.getColumnIndex(idColumnName)));
			}
		} finally {
			cursor.close();
		}
		return localIds;
	}
	
	/**
	 * Updates rows of the class's table with the entity's column values. With no criteria the row
	 * is matched by the entity's own id value, bound through preparedStatementForModify; with
	 * criteria the where text and values come from the criteria walk, and criteria with no text
	 * become "1=1". Returns the number of rows updated.
	 */
	public int getModifySql(Context context,CommonsEntity object, Class<?> clazz, Criteria criteria, String...extraColumns) throws DaoException, IllegalAccessException {
		String tableName 		= CommonsEntity.getEntityName(clazz);
		String idColumnName 	= CommonsEntity.getIdColumnName(clazz);
		List<String> columns	= CommonsEntity.getColumnNames(clazz, true, true);
		List<String> selectionArgsList 	= new ArrayList<String>();
		String strWhere			= idColumnName + " = ?"; 
		int numRowsUpdated=0;
		if(criteria != null) {
			strWhere = toCriteriaString(clazz, criteria);
			if(Strings.isEmpty(strWhere))
				strWhere = "1=1";
		}
		preparedStatementForModify(object, criteria, selectionArgsList);
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ContentValues contentValues=getContentValues(clazz, object,columns,extraColumns);	
		numRowsUpdated = database.update(tableName, contentValues, strWhere, 
				selectionArgsList.toArray(new String[selectionArgsList.size()]));
		return numRowsUpdated;					
		}
			
	
	
	@SuppressLint("DefaultLocale")
	public String getTableName(Class<?> clazz){
		return CommonsEntity.getEntityName(clazz);
	}
	
	/**
	 * Only the imported Transient annotation is checked, not the Java transient modifier; such
	 * fields are left out of inserts, updates and the CREATE TABLE text.
	 */
	public boolean isValidProperty(Field field) {				
		Transient anotation = field.getAnnotation(Transient.class);
		if(anotation != null) return false;
		return true;
	}
	
	/**
	 * Updates rows in the joined entity's table chosen by the link criteria, with no extra
	 * columns.
	 */
	public int modify(Context context, CommonsEntity object, Criteria linkCriteria, Class<? extends CommonsEntity> joinEntityClazz) throws DaoException, IllegalAccessException{
		
		return getModifySql(context,object, joinEntityClazz, linkCriteria);		
	}
	
	/**
	 * Writes every non-Transient field of the object, null ones as NULL, to the table of its
	 * runtime class; the where text takes no arguments, and null updates all rows.
	 */
	public int modify(Context context,Object object,String whereClause) throws IllegalAccessException {
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		ContentValues contentValues=this.getContentValues(object);
		return database.update(getTableName(object.getClass()), contentValues, whereClause, null);		
	}
	/**
	 * The map gives both the "key = ? AND ..." text and its values; a null or empty map updates
	 * every row.
	 */
	public int modify(Context context,Object object,Map<String, String> whereClause) throws IllegalAccessException {
	DBHelper dbHelper=DBHelper.getInstance(context);
	SQLiteDatabase database=dbHelper.getWritableDatabase();
	ContentValues contentValues=this.getContentValues(object);
	String whereClausetest=this.getWhereClause(whereClause);
	String[] whereClauseArray=this.getWhereArgs(whereClause);
	return database.update(getTableName(object.getClass()), contentValues, whereClausetest, whereClauseArray);		
	}
	/**
	 * Puts the id at index 0 when there are no criteria, otherwise the criteria values in
	 * placeholder order; the list must start empty.
	 */
	public void preparedStatementForDelete(Class<?> cls, long id,
			Criteria criteria, List<String> arguments) {		
		if (criteria == null) {
			arguments.add(0, id+"");
		} else {
			populateCriteriaValues(arguments, cls, criteria, 0);
		}
	}

	/**
	 * Without criteria, binds the entity's id value, read by reflection, as the single argument;
	 * with criteria, binds the criteria values. Any exception in either path is printed and
	 * rethrown as a DaoException carrying its text.
	 */
	public void preparedStatementForModify(CommonsEntity object, Criteria criteria, List<String> arguments, ExtraPropertyData... extraProperties) throws DaoException {		
		
		
		try {
			String idColumnName=object.getIdColumnName();
			if (criteria == null) {						
				
					Class<?> idColumnType = Reflection.getPropertyType(object, idColumnName);			
					Object idColumnValue = Reflection.getProperty(object, idColumnName);
				
				preparedStatementSetValue(arguments,idColumnType, idColumnValue, 0);
				
			} else {
				populateCriteriaValues(arguments, object.getClass(), criteria, 0);
			}					
		} catch (Exception e) {
			e.printStackTrace();
			throw new DaoException(e.toString());
		}
	}
	/**
	 * An explicit putNull makes insert and update set the column to NULL instead of leaving it out
	 * of the statement.
	 */
	public void putNullOrValue(ContentValues contentValues, String key, String value) {
		if(value == null) {
			contentValues.putNull(key);
		} else
			contentValues.put(key, value);
	}
	/**
	 * The builder supplies the tables, and the map supplies the where text and values; the caller
	 * must close the returned Cursor.
	 */
	public Cursor query(Context context,Class<?> entityClassName,SQLiteQueryBuilder query,Map<String, String> args,String[] projection,String groupBy, String having, String sortOrder, String limit)
	{
		Cursor cursor = null;
		String selectionClausetest=this.getWhereClause(args);
		String[] selectionArgs= this.getWhereArgs(args);
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		cursor = query.query(database, projection, selectionClausetest, selectionArgs, groupBy, having, sortOrder, limit);
		return cursor;
	}
	/**
	 * Runs the SQL as given with no bound arguments; the caller must close the returned Cursor.
	 */
	public Cursor query(Context context,Class<?> entityClassName,String sql)
	{
		Cursor cursor = null;		
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		cursor=database.rawQuery(sql, null);
		return cursor;
	}
	/**
	 * Queries the class's table, filtered by the map; the caller must close the returned Cursor.
	 */
	public Cursor query(Context context,Class<?> entityClassName,Map<String, String> args,String[] projection,String groupBy, String having, String sortOrder)
	{
		Cursor cursor = null;
		String selectionClausetest=this.getWhereClause(args);
		String[] selectionArgs= this.getWhereArgs(args);
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		cursor = database.query(getTableName(entityClassName), projection, selectionClausetest, selectionArgs, groupBy, having, sortOrder);
		return cursor;
	}
	/**
	 * Same as the overload above, with a LIMIT added.
	 */
	public Cursor query(Context context,Class<?> entityClassName,Map<String, String> args,String[] projection,String groupBy, String having, String sortOrder, String limit)
	{
		Cursor cursor = null;
		String selectionClausetest=this.getWhereClause(args);
		String[] selectionArgs= this.getWhereArgs(args);
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		cursor = database.query(getTableName(entityClassName), projection, selectionClausetest, selectionArgs, groupBy, having, sortOrder, limit);
		return cursor;
	}
	/**
	 * Reads only the first matching row and returns null when there is none. The id is used only
	 * when criteria are null. The Cursor is closed even when mapping fails.
	 */
	public CommonsEntity select(Context context,Class<?> clazz, Criteria criteria, long id) throws IllegalAccessException, InstantiationException {
		String tableName 		= CommonsEntity.getEntityName(clazz);
		String idColumnName 	= CommonsEntity.getIdColumnName(clazz);
		List<String> columns 	= CommonsEntity.getColumnNames(clazz, false, false);
		List<String> selectionArgsList = new ArrayList<String>();
		Cursor cursor = getCursor(context,tableName, selectionArgsList, columns, idColumnName, criteria, clazz, id);
		CommonsEntity entity = null;
		try {
			if(cursor.moveToNext()) {
				entity = (CommonsEntity) setValueToObject(cursor, columns, clazz);
			}
		} finally {
			cursor.close();
		}
		return entity; 
	}
	/**
	 * The query projects the given columns, but rows are mapped with the class's own column list,
	 * so the Cursor must contain every one of those columns.
	 */
	public List<? extends CommonsEntity> select(Context context,Class<?> entityClassName,SQLiteQueryBuilder sQLiteQueryBuilder,List<String> columns,String selectionClause) throws IllegalAccessException, InstantiationException
	{		
		DBHelper dbHelper=DBHelper.getInstance(context);
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		Cursor cursor =sQLiteQueryBuilder.query(database,columns.toArray(new String[columns.size()]), selectionClause, null, null, null, null);
		List<CommonsEntity> list=new ArrayList<CommonsEntity>();
		columns = CommonsEntity.getColumnNames(entityClassName, false, false);
		try {
			while(cursor.moveToNext()) {
				list.add((CommonsEntity)setValueToObject(cursor, columns, entityClassName));
			}
		} finally {
			cursor.close();
		}
		return list;
		
	}	
	/**
	 * Maps every matching row to a new instance, in the order the query yields them; the id is
	 * used only when criteria are null.
	 */
	public List<? extends CommonsEntity> selectAll(Context context,Class<?> clazz, Criteria criteria, long id) throws IllegalAccessException, InstantiationException {
		String tableName 	= CommonsEntity.getEntityName(clazz);
		String idColumnName = CommonsEntity.getIdColumnName(clazz);
		List<String> columns= CommonsEntity.getColumnNames(clazz, false, false);
		List<String> selectionArgsList = new ArrayList<String>();
		Cursor cursor 		= getCursor(context,tableName, selectionArgsList, columns, idColumnName, criteria, clazz, id);
		List<CommonsEntity> list = new ArrayList<CommonsEntity>();
		try {
			while(cursor.moveToNext()) {
				list.add((CommonsEntity) setValueToObject(cursor, columns, clazz));
			}
		} finally {
			cursor.close();
		}
		return list; 
	}
	/**
	 * With null criteria the where is null, so the ids of every row are returned. Each id is read
	 * as a Long whatever the column's declared type.
	 */
	public List<? extends Object> selectAllId(Context context,Class<?> clazz, Criteria criteria) {
		String tableName 	= CommonsEntity.getEntityName(clazz);
		String idColumnName = CommonsEntity.getIdColumnName(clazz);
		List<Object> idList = new ArrayList<Object>();
		List<String> selectionArgsList = new ArrayList<String>();
		String strWhere = null;
		if(criteria != null) { 
			strWhere = toCriteriaString(clazz, criteria);
			if(Strings.isEmpty(strWhere))
				strWhere	= "1=1";
			populateCriteriaValues(selectionArgsList, clazz, criteria, 0);
		}		
		
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
				
		String[] projections	= {idColumnName};
		Cursor cursor = database.query(tableName, projections, strWhere, 
				selectionArgsList.toArray(new String[selectionArgsList.size()]), 
				null, null, null);
		
		try {
			while(cursor.moveToNext()) {
				Long id = cursor.getLong(cursor.getColumnIndex(idColumnName));
				idList.add(id);
			}
		} finally {
			cursor.close();
		}
		return idList; 
	}
	/**
	 * Builds an empty instance through Reflection.getNewInstance, then sets each column's value,
	 * read according to the property's type, onto the matching property.
	 */
	public Object setValueToObject(Cursor cursor,List<String> columns,Class<?> clazz) throws IllegalAccessException, InstantiationException {
		Object obj = Reflection.getNewInstance(clazz);
		for(String propName:columns){			
			Object value = getValueFromCursor(obj, propName,cursor);			
			Reflection.setProperty(obj, propName, value);	
		}

		return obj;
	}
	

}
