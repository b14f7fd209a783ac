/*
 * Maps integer fleet type codes to named vehicle kinds. A static lookup table is filled once from
 * all constants when the enum class initializes.
 */
package in.nortavan.mobycy.dto;

import java.util.HashMap;
import java.util.Map;

public enum VehicleType {
    defaultCycle(-1),
    normalCycle(0),
    eCycle(1),
    eScooter(2),
    eZypp(3);

    private int type;
    private static final Map<Integer, VehicleType>
            vehicleTypeEnumMap = new HashMap<Integer, VehicleType>();

    static {
        for (VehicleType vehicleType : VehicleType.values()) {
            vehicleTypeEnumMap.put(vehicleType.getType(), vehicleType);
        }
    }

    /**
     * Unknown codes fall back to defaultCycle, so getByValue(7) and getByValue(-1) both return it.
     */
    public static VehicleType getByValue(final int v) {
        return vehicleTypeEnumMap.get(v) == null ? defaultCycle : vehicleTypeEnumMap.get(v);
    }

    VehicleType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
