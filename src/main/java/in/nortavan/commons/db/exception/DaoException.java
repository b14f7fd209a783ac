/*
 * A checked exception that carries only a message, with no cause.
 */
package in.nortavan.commons.db.exception;

public class DaoException extends Exception {

	public DaoException(String message) {
		super(message);
	}
}
