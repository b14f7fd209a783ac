/*
 * An immutable criterion joining two child criteria with an operator string; all three values are
 * set once in the constructor and only read back.
 */
package in.nortavan.commons.db.criteria;

public class LogicalExpression implements Criterion {

	private final Criterion lhs;
	private final Criterion rhs;
	private final String op;

	public LogicalExpression(Criterion lhs, Criterion rhs, String op) {
		this.lhs = lhs;
		this.rhs = rhs;
		this.op = op;
	}

	public Criterion getLhs() {
		return lhs;
	}

	public Criterion getRhs() {
		return rhs;
	}

	public String getOp() {
		return op;
	}
}
