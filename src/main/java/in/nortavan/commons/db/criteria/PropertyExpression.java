/*
 * Holds the column, the operator and whichever operands the chosen constructor set; the operands
 * left unset stay null.
 */
package in.nortavan.commons.db.criteria;

import java.util.Collection;

/**
 * A condition on one column. A String second argument names another column (the *Property
 * factories); any other object is a value. "in" keeps its values as an array.
 */
public class PropertyExpression implements Criterion {

	private final String propertyName;
	private final String op;
	private String otherPropertyName;
	private Object value1;
	private Object value2;
	private Object[] values;

	public PropertyExpression(String propertyName, String op) {
		this.propertyName = propertyName;
		this.op = op;
	}

	public PropertyExpression(String propertyName, Object value, String op) {
		this(propertyName, op);
		this.value1 = value;
	}

	/**
	 * Java picks this overload when the second argument's static type is String, so a string
	 * literal ends up in otherPropertyName and value1 stays null.
	 */
	public PropertyExpression(String propertyName, String otherPropertyName, String op) {
		this(propertyName, op);
		this.otherPropertyName = otherPropertyName;
	}

	/**
	 * Takes two operands, as for a range: lo goes to value1 and hi goes to value2.
	 */
	public PropertyExpression(String propertyName, Object lo, Object hi, String op) {
		this(propertyName, lo, op);
		this.value2 = hi;
	}

	public PropertyExpression(String propertyName, Collection<?> values, String op) {
		// The collection is copied into a new array, so later changes to it are not seen; a null
		// collection throws NullPointerException.
		this(propertyName, values.toArray(), op);
	}

	/**
	 * The array is stored as given, not copied, so later writes to it are seen.
	 */
	public PropertyExpression(String propertyName, Object[] values, String op) {
		this(propertyName, op);
		this.values = values;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getOp() {
		return op;
	}

	public String getOtherPropertyName() {
		return otherPropertyName;
	}

	public Object getValue1() {
		return value1;
	}

	public Object getValue2() {
		return value2;
	}

	public Object[] getValues() {
		return values;
	}
}
