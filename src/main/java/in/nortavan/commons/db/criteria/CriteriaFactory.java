/*
 * Returns a new CriteriaImpl for the given entity class, typed as the Criteria interface.
 */
package in.nortavan.commons.db.criteria;

public class CriteriaFactory {

	public static Criteria create(Class<?> entityModel) {
		return new CriteriaImpl(entityModel);
	}
}
