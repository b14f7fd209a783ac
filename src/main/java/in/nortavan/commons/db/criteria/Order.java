/*
 * An immutable sort instruction, passed to Criteria.addOrderBy: the property name and whether the
 * sort is ascending.
 */
package in.nortavan.commons.db.criteria;

public class Order {

	private final String propertyName;
	private final boolean ascending;

	public Order(String propertyName, boolean ascending) {
		this.propertyName = propertyName;
		this.ascending = ascending;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}
}
