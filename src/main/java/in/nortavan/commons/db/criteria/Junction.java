/*
 * A criterion holding a growing list of child criteria under one operator string.
 */
package in.nortavan.commons.db.criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Children joined by AND ("conjunction") or OR ("disjunction").
 */
public class Junction implements Criterion {

	private final String op;
	private final List<Criterion> criterions = new ArrayList<>();

	public Junction(String op) {
		this.op = op;
	}

	/**
	 * Appends the child and returns this junction, so calls can be chained; duplicates and nulls
	 * are kept as given.
	 */
	public Junction add(Criterion criterion) {
		criterions.add(criterion);
		return this;
	}

	public String getOp() {
		return op;
	}

	/**
	 * Returns the list itself, not a copy, so changes made through it change the junction.
	 */
	public List<Criterion> getCriterions() {
		return criterions;
	}
}
