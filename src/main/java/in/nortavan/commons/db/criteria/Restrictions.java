/*
 * Static factories that build query conditions. Each returns either a PropertyExpression tagged
 * with an operator string, a Junction tagged "conjunction" or "disjunction", or a
 * LogicalExpression joining two criteria with "and" or "or". The tags are plain strings, so
 * whatever later reads these objects must match these exact spellings, such as "equal",
 * "not_equal", "is_null" and ">=".
 */
package in.nortavan.commons.db.criteria;

import java.util.Collection;

public class Restrictions {

	public static LogicalExpression and(Criterion lhs, Criterion rhs) {
		return new LogicalExpression(lhs, rhs, "and");
	}

	/**
	 * Both bounds go into one expression under the "between" tag; no check is made here that lo is
	 * below hi.
	 */
	public static PropertyExpression between(String propertyName, Object lo,
			Object hi) {
		return new PropertyExpression(propertyName, lo, hi, "between");
	}

	public static Junction conjunction() {
		return new Junction("conjunction");
	}

	public static Junction disjunction() {
		return new Junction("disjunction");
	}

	public static PropertyExpression eq(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, "equal");
	}

	/**
	 * The Property variants pass a second property name where the value forms pass a value, under
	 * the same operator tag as the value form. For example, eqProperty("a", "b") and eq("a", "b")
	 * both carry "equal" and differ only in which factory built them.
	 */
	public static PropertyExpression eqProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, "equal");
	}

	public static PropertyExpression ge(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, ">=");
	}

	public static PropertyExpression geProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, ">=");
	}

	public static PropertyExpression gt(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, ">");
	}

	public static PropertyExpression gtProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, ">");
	}

	/**
	 * Passes null as the property name, with the given value and the "equal" tag.
	 */
	public static PropertyExpression idEq(Object value) {
		return new PropertyExpression(null, value, "equal");
	}

	/**
	 * Both in overloads use the same "in" tag and differ only in whether the values come as a
	 * Collection or an array.
	 */
	public static PropertyExpression in(String propertyName,
			Collection<?> values) {
		return new PropertyExpression(propertyName, values, "in");
	}

	public static PropertyExpression in(String propertyName, Object[] values) {
		return new PropertyExpression(propertyName, values, "in");
	}

	/**
	 * isNotNull and isNull use the two-argument constructor, since these tests carry no value.
	 */
	public static PropertyExpression isNotNull(String propertyName) {
		return new PropertyExpression(propertyName, "is_not_null");
	}

	public static PropertyExpression isNull(String propertyName) {
		return new PropertyExpression(propertyName, "is_null");
	}

	public static PropertyExpression le(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, "<=");
	}

	public static PropertyExpression leProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, "<=");
	}

	/**
	 * The value is passed as given; no wildcards are added here.
	 */
	public static PropertyExpression like(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, "like");
	}

	public static PropertyExpression lt(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, "<");
	}

	public static PropertyExpression ltProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, "<");
	}

	public static PropertyExpression ne(String propertyName, Object value) {
		return new PropertyExpression(propertyName, value, "not_equal");
	}

	public static PropertyExpression neProperty(String propertyName,
			String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, "not_equal");
	}

	public static LogicalExpression or(Criterion lhs, Criterion rhs) {
		return new LogicalExpression(lhs, rhs, "or");
	}
}
