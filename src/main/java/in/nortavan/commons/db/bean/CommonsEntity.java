/*
 * Derives table metadata for entity classes by reflection: a column name for each field, taken
 * from @Column when present and otherwise the field name. It also locates the @Id field and takes
 * the entity name from @Entity, or else from Class.getName(). Static helpers take the class
 * explicitly and walk its superclass chain, and the instance methods pass getClass() to them.
 * getEntityId and setEntityId use the resolved id column name to read and write the id through
 * Reflection. @JsonIgnore keeps Jackson from serializing the marked instance getters as
 * properties.
 */
package in.nortavan.commons.db.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

import in.nortavan.commons.db.annotation.Column;
import in.nortavan.commons.db.annotation.Entity;
import in.nortavan.commons.db.annotation.Id;
import in.nortavan.commons.db.annotation.Transient;
import in.nortavan.commons.db.annotation.TransientOnUpdate;
import in.nortavan.commons.util.Reflection;
import in.nortavan.commons.util.Strings;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CommonsEntity {

	@JsonIgnore
	public static String getAnnotatedColumnName(Class<?> classType, Class<? extends Annotation> annotation){
		do {
			for(Field field : classType.getDeclaredFields()) {
				if(field.isAnnotationPresent(Transient.class))
					continue;
				if(field.isAnnotationPresent(annotation)) {
					String columnName = field.getName();
					if(field.isAnnotationPresent(Column.class)) {
						columnName = field.getAnnotation(Column.class).name();
					}
					return columnName;
				}
			}
			classType = classType.getSuperclass();
		} while(classType != null && classType != CommonsEntity.class);
		return null;
	}
	
	@JsonIgnore
	public static Class<?> getAnnotatedColumnType(Class<?> classType, Class<? extends Annotation> annotation){
		// Walks from the class up to, but not including, CommonsEntity, like
		// getAnnotatedColumnName, so an @Id declared on a parent is found too.
		do {
			for(Field field : classType.getDeclaredFields()) {
				if(field.isAnnotationPresent(Transient.class))
					continue;
				if(field.isAnnotationPresent(annotation)) {
					return field.getType();
				}
			}
			classType = classType.getSuperclass();
		} while(classType != null && classType != CommonsEntity.class);
		return null;
	}
	
	@JsonIgnore
	public static List<String> getColumnNames(Class<?> type, boolean skipId, boolean skipTransientOnUpdate){
		List<String> columns = new ArrayList<>();
		getColumnNames(columns, type, skipId, skipTransientOnUpdate);
		return columns;
	}
	
	@JsonIgnore
	public static void getColumnNames(List<String> classColumns, Class<?> type, boolean skipId, boolean skipTransientOnUpdate){
		if(type.getSuperclass() != null && type != CommonsEntity.class) {
			getColumnNames(classColumns, type.getSuperclass(), skipId, skipTransientOnUpdate);
		}
		for(Field field : type.getDeclaredFields()) {
			if(field.isAnnotationPresent(Transient.class))
				continue;
			if(skipId && field.isAnnotationPresent(Id.class))
				continue;
			if(field.isSynthetic())
				continue;
			if(Modifier.isStatic(field.getModifiers()))
				continue;
			if(field.getName().equals("serialVersionUID"))
				continue;
			if(skipTransientOnUpdate && field.isAnnotationPresent(TransientOnUpdate.class)) {
				continue;
			}
			String columnName = field.getName();
			if(field.isAnnotationPresent(Column.class)) {
				columnName = field.getAnnotation(Column.class).name();
			}
			
			classColumns.add(columnName);
		}
	}
	
	@JsonIgnore
	public static String getEntityName(Class<?> type){
		String entityName = type.getName();
		if(type.isAnnotationPresent(Entity.class)){
			entityName = type.getAnnotation(Entity.class).name();
		}
		return entityName;
	}
	
	@JsonIgnore
	public static String getIdColumnName(Class<?> type){
		return getAnnotatedColumnName(type, Id.class);
	}
	
	/**
	 * Checks only annotations placed on the class itself; its fields are not inspected.
	 */
	@JsonIgnore
	public static boolean isAnnotatedColumnPresent(Class<?> type, Class<? extends Annotation> annotation){		
		return type.isAnnotationPresent(annotation);
	}
	
	@JsonIgnore
	public static boolean isColumnExist(Class<?> type, String columnName){
		List<String> columns = getColumnNames(type, false, false);
		if(columns != null){
			return columns.contains(columnName);
		}
		return false;
	}
	
	@JsonIgnore
	public static boolean isIdColumnPresent(Class<?> type){
		return !Strings.isEmpty(getIdColumnName(type));
	}
	
	@JsonIgnore
	public String getAnnotatedColumnName(Class<? extends Annotation> annotation){	
		return getAnnotatedColumnName(getClass(), annotation);
	}
	
	@JsonIgnore
	public Class<?> getAnnotatedColumnType(Class<? extends Annotation> annotation){	
		return getAnnotatedColumnType(getClass(), annotation);
	}
	
	@JsonIgnore
	public List<String> getColumnNames(boolean skipId, boolean skipTransientOnUpdate){
		return getColumnNames(getClass(), skipId, skipTransientOnUpdate);
	}
	
	/**
	 * Reads the property named by the resolved id column name through Reflection.
	 */
	public long getEntityId() throws IllegalAccessException {
		Object entityObject = Reflection.getProperty(this, getIdColumnName());
		Long id = null;
		// A Number is returned as a long and a numeric String is parsed. Anything else, such as
		// null or "abc", yields 0.
		if(entityObject instanceof Number){
			id = ((Number) entityObject).longValue();
		} else if(entityObject instanceof String){
			try {
				id = Long.parseLong(entityObject.toString());
			} catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		return id!=null?id:0;
	}
	
	@JsonIgnore
	public String getEntityName(){
		return CommonsEntity.getEntityName(getClass());
	}
	
	@JsonIgnore
	public String getIdColumnName(){
		return getIdColumnName(getClass());
	}
	
	@JsonIgnore
	public boolean isAnnotatedColumnPresent(Class<? extends Annotation> annotation){		
		return isAnnotatedColumnPresent(getClass(), annotation);
	}
	
	@JsonIgnore
	public boolean isColumnExist(String columnName){
		return isColumnExist(getClass(), columnName);
	}
	
	@JsonIgnore
	public boolean isIdColumnPresent(){
		return isIdColumnPresent(getClass());
	}

	/**
	 * Writes the id as a long to the property named by the resolved id column name.
	 */
	public void setEntityId(long id) throws IllegalAccessException {
		Reflection.setProperty(this, getIdColumnName(), id);
	}
}
