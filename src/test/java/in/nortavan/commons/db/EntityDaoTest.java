/*
 * Checks the annotation-driven data layer against a real SQLite file under Robolectric. Each test
 * starts from a freshly built DBHelper, inserts rows through EntityDaoImpl, then reads them back
 * by id, by raw SQL and by Criteria built from Restrictions. The fix and add helpers build
 * RideLocation rows that differ only in ride, latitude and time. The ids helper turns results into
 * id lists, so assertions compare rows in insertion order. Note and Tag are registered alongside
 * RideLocation to cover update rules: columns skipped on update, and an entity with no id column.
 */
package in.nortavan.commons.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import in.nortavan.commons.db.annotation.Entity;
import in.nortavan.commons.db.annotation.Id;
import in.nortavan.commons.db.annotation.Transient;
import in.nortavan.commons.db.annotation.TransientOnUpdate;
import in.nortavan.commons.db.bean.CommonsEntity;
import in.nortavan.commons.db.criteria.Criteria;
import in.nortavan.commons.db.criteria.CriteriaFactory;
import in.nortavan.commons.db.criteria.Criterion;
import in.nortavan.commons.db.criteria.Order;
import in.nortavan.commons.db.criteria.Restrictions;
import in.nortavan.commons.db.exception.DaoException;
import in.nortavan.mobycy.dto.RideLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DBUtil/EntityDaoImpl on a real SQLite file: the table DBHelper creates from RideLocation and
 * the paths DbManager takes (add, raw SQL, criteria select/delete, update by id).
 */
@RunWith(RobolectricTestRunner.class)
public class EntityDaoTest {

    @Entity(name = "note")
    public static class Note extends CommonsEntity {
        @Id
        private Long id;
        private String text;
        @TransientOnUpdate
        private String createdBy;
        @Transient
        private String scratch;
    }

    /** No @Id: updating it by id cannot work. */
    @Entity(name = "tag")
    public static class Tag extends CommonsEntity {
        private String name;
    }

    private Context context;
    private EntityDaoImpl dao;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // DBHelper keeps a static singleton; clearing it by reflection makes getInstance build a
        // new helper with this entity list instead of reusing the one from an earlier test in the
        // same JVM.
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DBHelper.getInstance(context, Arrays.<Class<?>>asList(RideLocation.class, Note.class, Tag.class),
                "mobycy", "commons-test.db", "1", false);
        // The shared dao is bound to RideLocation; tests on Note or Tag build their own
        // EntityDaoImpl.
        dao = new EntityDaoImpl(context, RideLocation.class);
    }

    /**
     * Longitude, accuracy, distance and imei are fixed, so a round trip can check each stored
     * column type while the varying fields tell rows apart.
     */
    static RideLocation fix(long rideId, double latitude, long trackTime) {
        RideLocation location = new RideLocation();
        location.setRideId(rideId);
        location.setLatitude(latitude);
        location.setLongitude(77.2);
        location.setAccuracy(12.5f);
        location.setDistance(40f);
        location.setImei("359");
        location.setTrackTime(trackTime);
        return location;
    }

    private long add(long rideId, double latitude, long trackTime) throws Exception {
        return dao.add(fix(rideId, latitude, trackTime));
    }

    /**
     * The unchecked cast holds only for RideLocation results; passing Note rows would throw
     * ClassCastException in the loop.
     */
    @SuppressWarnings("unchecked")
    static List<Long> ids(List<? extends CommonsEntity> rows) {
        List<Long> ids = new ArrayList<>();
        for (RideLocation row : (List<RideLocation>) rows) ids.add(row.getId());
        return ids;
    }

    @Test
    public void createsTableFromEntityAndRoundTripsEveryType() throws Exception {
        // The expected text pins the type mapping: Long to INTEGER, Double to REAL, Float and
        // boolean to TEXT, with id as the autoincrement key, in the class's field order.
        assertEquals("CREATE TABLE RideLocation (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,rideId INTEGER,"
                        + "accuracy TEXT,latitude REAL,longitude REAL,distance TEXT,imei TEXT,synced TEXT,trackTime INTEGER)",
                DBUtil.getInstance(context).getCreateQuery(context, RideLocation.class));

        long first = add(7, 28.61, 1000L);
        long second = add(7, 28.62, 2000L);
        // On a fresh table, consecutive inserts are expected to get consecutive ids.
        assertEquals(first + 1, second);

        RideLocation read = (RideLocation) dao.selectById(second);
        assertEquals(Long.valueOf(second), read.getId());
        assertEquals(Long.valueOf(7), read.getRideId());
        assertEquals(28.62, read.getLatitude(), 0);
        assertEquals(77.2, read.getLongitude(), 0);
        assertEquals(12.5f, read.getAccuracy(), 0);
        assertEquals(40f, read.getDistance(), 0);
        assertEquals("359", read.getImei());
        // synced was never set on the built row and is expected to read back as false.
        assertFalse(read.isSynced());
        assertEquals(Long.valueOf(2000), read.getTrackTime());
        assertEquals(second, read.getEntityId());
        // An id with no row gives null rather than an exception.
        assertNull(dao.selectById(99));
        assertEquals(2, dao.selectAll().size());
    }

    @Test
    public void syncedFlagIsTextThatRawSqlAndCriteriaBothMatch() throws Exception {
        long a = add(7, 28.61, 1000L);
        long b = add(7, 28.62, 2000L);
        long c = add(8, 28.63, 3000L);

        // DbManager.getUnSyncRideLocationByRideId
        Criteria unsyncedOf7 = CriteriaFactory.create(RideLocation.class)
                .add(Restrictions.eq("synced", String.valueOf(false))).add(Restrictions.eq("rideId", 7L));
        // synced is stored as text, so the criteria compare it with the string "false". Rows a and
        // b are the unsynced rows of ride 7; c belongs to ride 8.
        assertEquals(Arrays.asList(a, b), ids(dao.select(unsyncedOf7)));

        // DbManager.updateRideLocationsToSynced
        dao.rawQuery("UPDATE RideLocation SET synced = 'true' WHERE id IN (" + a + ")");
        // After the raw UPDATE, row a reads as synced, so it drops out of both the criteria query
        // and the raw 'false' query, leaving b, and b with c.
        assertTrue(((RideLocation) dao.selectById(a)).isSynced());
        assertEquals(Arrays.asList(b), ids(dao.select(unsyncedOf7)));
        assertEquals(Arrays.asList(b, c), ids(dao.rawQuery("SELECT * FROM RideLocation WHERE synced='false' ORDER BY id")));

        // DbManager.deleteRideLocationsByRideId, then deleteRideLocations
        assertEquals(2, dao.delete(CriteriaFactory.create(RideLocation.class).add(Restrictions.eq("rideId", 7L))));
        // delete returned the count of matched rows (2 for ride 7), leaving only c; deleteAll then
        // reports the single row it removed.
        assertEquals(Arrays.asList(c), ids(dao.selectAll()));
        assertEquals(1, dao.deleteAll());
        assertTrue(dao.selectAll().isEmpty());
    }

    @Test
    public void restrictionsBindTheirValuesInPlaceholderOrder() throws Exception {
        long a = add(1, 10.0, 100L);
        long b = add(2, 20.0, 200L);
        long c = add(3, 30.0, 300L);
        long d = add(4, 40.0, 400L);
        // A row with a null rideId and a distinct imei prefix, so like, isNull and eq-with-null
        // each single out e.
        RideLocation noRide = fix(0, 50.0, 500L);
        noRide.setRideId(null);
        noRide.setImei("861");
        long e = dao.add(noRide);

        assertEquals(Arrays.asList(b, c), select(Restrictions.between("latitude", 15.0, 35.0)));
        assertEquals(Arrays.asList(a, d), select(Restrictions.in("rideId", Arrays.asList(1L, 4L))));
        assertEquals(Arrays.asList(c, d), select(Restrictions.in("rideId", new Object[]{3L, 4L})));
        assertEquals(Arrays.asList(e), select(Restrictions.like("imei", "86%")));
        assertEquals(Arrays.asList(e), select(Restrictions.isNull("rideId")));
        // eq with a null value is expected to match like isNull, not bind a null that would match
        // nothing.
        assertEquals(Arrays.asList(e), select(Restrictions.eq("rideId", null)));
        Criterion any = Restrictions.ge("trackTime", 0L);
        // any matches every row (all trackTimes are at least 0). Pairing it with another criterion
        // checks that its value binds to its own placeholder.
        assertEquals(Arrays.asList(e), select(Restrictions.isNull("rideId"), any));
        assertEquals(Arrays.asList(a, b, c, d), select(Restrictions.isNotNull("rideId"), any));
        // ne 4 drops d, and e too, since its rideId is null. lt 40.0 would also drop d (40.0) and
        // e (50.0), leaving a, b, c.
        assertEquals(Arrays.asList(a, b, c), select(Restrictions.ne("rideId", 4L), Restrictions.lt("latitude", 40.0)));
        assertEquals(Arrays.asList(c, d), select(Restrictions.ge("rideId", 3L)));
        assertEquals(Arrays.asList(d), select(Restrictions.gt("rideId", 3L)));
        assertEquals(Arrays.asList(a, b), select(Restrictions.le("trackTime", 200L)));
        assertEquals(Arrays.asList(c), select(Restrictions.idEq(c)));
        // *Property compares two columns and binds nothing.
        assertEquals(Arrays.asList(e), select(Restrictions.gtProperty("trackTime", "latitude"), Restrictions.isNull("rideId"), any));
        // No rideId equals a latitude, so the column-to-column comparison matches nothing.
        assertTrue(select(Restrictions.eqProperty("rideId", "latitude"), any).isEmpty());

        // A value before and after a nested group keeps its own placeholder.
        assertEquals(Arrays.asList(a, d), select(Restrictions.le("rideId", 4L),
                Restrictions.or(Restrictions.eq("rideId", 1L), Restrictions.and(Restrictions.gt("latitude", 35.0), Restrictions.lt("latitude", 45.0))),
                Restrictions.ne("rideId", 2L)));
        // A disjunction ORs its added criteria: ride 1 or ride 3 gives a and c.
        assertEquals(Arrays.asList(a, c), select(Restrictions.disjunction()
                .add(Restrictions.eq("rideId", 1L)).add(Restrictions.eq("rideId", 3L))));
        // A conjunction ANDs them: 1 < rideId < 3 leaves only b.
        assertEquals(Arrays.asList(b), select(Restrictions.conjunction()
                .add(Restrictions.gt("rideId", 1L)).add(Restrictions.lt("rideId", 3L))));
    }

    private List<Long> select(Criterion... criterions) throws Exception {
        Criteria criteria = CriteriaFactory.create(RideLocation.class);
        for (Criterion criterion : criterions) criteria.add(criterion);
        return ids(dao.select(criteria));
    }

    @Test
    public void orderLimitAndGroupByShapeTheSelect() throws Exception {
        // trackTimes 300, 100, 200 make descending time order (a, c, b) differ from id order.
        long a = add(1, 10.0, 300L);
        long b = add(1, 20.0, 100L);
        long c = add(1, 30.0, 200L);
        add(2, 40.0, 400L);

        Criteria latestFirst = CriteriaFactory.create(RideLocation.class).add(Restrictions.eq("rideId", 1L))
                .addOrderBy(new Order("trackTime", false));
        assertEquals(Arrays.asList(a, c, b), ids(dao.select(latestFirst)));
        // setFirstResult and setMaxResults change latestFirst itself. Skipping one row and taking
        // one gives c.
        assertEquals(Arrays.asList(c), ids(dao.select(latestFirst.setFirstResult(1).setMaxResults(1))));
        // Resetting the first result to 0 keeps the limit of 1; selectOne yields the latest row,
        // a.
        assertEquals(a, ((RideLocation) dao.selectOne(latestFirst.setFirstResult(0))).getId().longValue());

        // With no conditions, the criteria text becomes the GROUP BY clause: one row per ride.
        assertEquals(2, dao.select(CriteriaFactory.create(RideLocation.class).addGroupBy("rideId")).size());
        // With a condition, one group remains: the rows of ride 1 collapse into a single row.
        assertEquals(1, dao.select(CriteriaFactory.create(RideLocation.class).add(Restrictions.eq("rideId", 1L)).addGroupBy("rideId")).size());
        // selectAllIds returns ids as Objects, in id order rather than by time.
        assertEquals(Arrays.asList((Object) a, b, c),
                dao.selectAllIds(CriteriaFactory.create(RideLocation.class).add(Restrictions.eq("rideId", 1L))));
    }

    @Test
    public void modifyWritesAllButIdAndTransientOnUpdateColumns() throws Exception {
        EntityDaoImpl notes = new EntityDaoImpl(context, Note.class);
        Note note = new Note();
        note.text = "draft";
        note.createdBy = "asha";
        note.scratch = "never stored";
        long id = notes.add(note);
        // modify finds the row by entity id, set here from the id add returned.
        note.setEntityId(id);

        note.text = "final";
        note.createdBy = "ravi";
        assertEquals(1, notes.modify(note));
        Note read = (Note) notes.selectById(id);
        assertEquals("final", read.text);
        // createdBy keeps its inserted value "asha" because @TransientOnUpdate leaves it out of
        // the UPDATE.
        assertEquals("asha", read.createdBy);
        // scratch is @Transient, so it is never stored and reads back null.
        assertNull(read.scratch);

        // update by criteria touches the matched rows only
        Note other = new Note();
        other.text = "other";
        long otherId = notes.add(other);
        note.text = "again";
        // Only the note whose text is "final" matches, so one row changes and the other note keeps
        // "other".
        assertEquals(1, notes.modify(note, CriteriaFactory.create(Note.class).add(Restrictions.eq("text", "final"))));
        assertEquals("other", ((Note) notes.selectById(otherId)).text);

        // Deleting by a list returns the number removed; deleting an id already gone returns 0.
        assertEquals(2, notes.delete(Arrays.asList(id, otherId)));
        assertEquals(0, notes.delete(id));
    }

    @Test
    public void modifyWithoutIdColumnThrowsDaoException() throws Exception {
        EntityDaoImpl tags = new EntityDaoImpl(context, Tag.class);
        Tag tag = new Tag();
        tag.name = "red";
        tags.add(tag);
        try {
            tags.modify(tag);
            fail("DaoException expected");
        } catch (DaoException expected) {
        }
        // The failed modify leaves the inserted tag row in place.
        assertEquals(1, tags.selectAll().size());
    }
}
