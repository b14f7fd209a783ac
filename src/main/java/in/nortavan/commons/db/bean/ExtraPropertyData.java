package in.nortavan.commons.db.bean;

/**
 * Extra property passed to DBUtil.preparedStatementForModify; no caller reads any member of it.
 */
public class ExtraPropertyData {
}
