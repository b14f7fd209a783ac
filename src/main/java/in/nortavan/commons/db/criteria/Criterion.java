package in.nortavan.commons.db.criteria;

/**
 * A condition of a Criteria: a PropertyExpression, LogicalExpression or Junction.
 */
public interface Criterion {
}
