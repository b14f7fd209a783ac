/*
 * Describes a query built through chained calls: conditions, group-by properties, sort orders and
 * a result window. Each adder and setter returns a Criteria, so calls can be chained.
 */
package in.nortavan.commons.db.criteria;

import java.util.List;

public interface Criteria {

	Criteria add(Criterion criterion);

	Criteria addGroupBy(String propertyName);

	Criteria addOrderBy(Order order);

	List<Criterion> getCriterions();

	Class<?> getEntity();

	Integer getFirstResult();

	List<String> getGroupBys();

	Integer getMaxResults();

	List<Order> getOrderBys();

	Criteria setFirstResult(int firstResult);

	Criteria setMaxResults(int maxResults);
}
