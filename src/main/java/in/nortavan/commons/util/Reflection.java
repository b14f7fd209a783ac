package in.nortavan.commons.util;

import in.nortavan.commons.db.bean.CommonsEntity;

import java.lang.reflect.Field;

public class Reflection {

	/**
	 * Requires the class to have an accessible no-argument constructor.
	 */
	public static Object getNewInstance(Class<?> type) throws IllegalAccessException, InstantiationException {
		return type.newInstance();
	}

	/**
	 * Returns the property of the given entity.
	 *
	 * @param object the entity
	 * @param name   the property name
	 * @return the current value of the property
	 */
	public static Object getProperty(Object object, String name) throws IllegalAccessException {
		String value = null;

		// Walks from the runtime class up the hierarchy and stops before CommonsEntity. Fields
		// declared on CommonsEntity or its superclasses are never matched.
		Class clazz = object.getClass();
		do {
			for (Field field : clazz.getDeclaredFields()) {
				// The name match ignores case. The first match found in the most-derived class
				// wins.
				if (field.getName().equalsIgnoreCase(name)) {
					field.setAccessible(true);
					// Returns the value's toString(), not the value itself. A null value and a
					// property that was not found both return null.
					value = (field.get(object) != null) ? field.get(object).toString() : null;
					return value;
				}
			}
			clazz = clazz.getSuperclass();
		} while (clazz != null && clazz != CommonsEntity.class);
		return value;
	}

	/**
	 * Returns the property type of the given entity.
	 *
	 * @param object the entity
	 * @param name   the property name
	 * @return the declared type of the property, or null if not found
	 */
	public static Class<?> getPropertyType(Object object, String name) {
		Class clazz = object.getClass();
		Class clazzz = null;
		do {
			try {

				// Unlike the other lookups here, this one uses an exact, case-sensitive name. It
				// returns null if no class below CommonsEntity declares the field.
				Field field = clazz.getDeclaredField(name);
				clazzz = field.getType();
				break;

			} catch (NoSuchFieldException e) {
				e.printStackTrace();
				clazz = clazz.getSuperclass();

			}
		} while (clazz != null && clazz != CommonsEntity.class);

		return clazzz;

	}

	/**
	 * Sets the property of the given entity.
	 *
	 * @param object the entity
	 * @param name   the property name
	 * @param value  the property value to set
	 */
	public static void setProperty(Object object, String name, Object value) throws IllegalAccessException {
		Class clazz = object.getClass();
		do {
			for (Field field : clazz.getDeclaredFields()) {
				if (field.getName().equalsIgnoreCase(name)) {
					field.setAccessible(true);
					// Field.set throws IllegalArgumentException if the value does not fit the
					// field's type. If the name is not found, nothing is set.
					field.set(object, value);
					return;
				}
			}
			clazz = clazz.getSuperclass();
		} while (clazz != null && clazz != CommonsEntity.class);
	}

	
	public static void setPropertyIfExists(Object object, String name, Object value) throws IllegalAccessException {
		Class clazz = object.getClass();
		do {
			for (Field field : clazz.getDeclaredFields()) {
				if (field.getName().equalsIgnoreCase(name)) {
					field.setAccessible(true);
					field.set(object, value);
					return;
				}
			}
			clazz = clazz.getSuperclass();
		} while (clazz != null && clazz != CommonsEntity.class);
	}
	
}
