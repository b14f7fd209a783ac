/*
 * Holds the parts of an entity query: the entity class, filter criteria, group-by property names,
 * orderings and optional paging bounds. The add methods skip null arguments and return this, so
 * calls can be chained. The getters return the live lists, not copies, so a caller's changes to
 * them show up in this criteria.
 */
package in.nortavan.commons.db.criteria;

import java.util.ArrayList;
import java.util.List;

public class CriteriaImpl implements Criteria {
    /**
     * Stays null until setMaxResults is called, so the getter can tell "no limit set" apart from
     * an explicit value; the same holds for startPosition and setFirstResult.
     */
    private Integer maxResults;

    private Integer startPosition;

    private Class<?> entity;

    private List<Criterion> criterions;

    private List<String> groupBys;

    private List<Order> orderBys;

    /**
     * The constructor is protected, so instances come from subclasses or same-package code. All
     * three lists start empty, so their getters never return null.
     */
    protected CriteriaImpl(Class<?> entityModel) {
        this.entity = entityModel;
        this.criterions = new ArrayList<>();
        this.groupBys = new ArrayList<>();
        this.orderBys = new ArrayList<>();
    }

    @Override
    public Criteria add(Criterion criterion) {
        if (criterion != null) {
            this.criterions.add(criterion);
        }
        return this;
    }

    @Override
    public Criteria addGroupBy(String propertyName) {
        if (propertyName != null) {
            this.groupBys.add(propertyName);
        }
        return this;
    }

    @Override
    public Criteria addOrderBy(Order order) {
        if (order != null) {
            this.orderBys.add(order);
        }
        return this;
    }

    @Override
    public List<Criterion> getCriterions() {
        return criterions;
    }

    @Override
    public Class<?> getEntity() {
        return entity;
    }

    @Override
    public Integer getFirstResult() {
        return startPosition;
    }

    @Override
    public List<String> getGroupBys() {
        return groupBys;
    }

    @Override
    public Integer getMaxResults() {
        return maxResults;
    }

    @Override
    public List<Order> getOrderBys() {
        return orderBys;
    }
 
    @Override
    public Criteria setFirstResult(int firstResult) {
        this.startPosition = firstResult;
        return this;
    }

    @Override
    public Criteria setMaxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }
}
