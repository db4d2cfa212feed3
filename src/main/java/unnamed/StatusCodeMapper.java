/*
 * Maps the stored code to another int: 2 to 10, 5 to 11, 29 to 12, 42 to 16, 22 to 1073741824, 23
 * to 15, any other value to 0. The type argument is not kept.
 */
package unnamed;

public final class StatusCodeMapper {
    public final int code;

    public StatusCodeMapper(int type, int code) {
        this.code = code;
    }

    public final int mapToCode() {
        int i = this.code;
        if (i == 2) {
            return 10;
        }
        if (i == 5) {
            return 11;
        }
        // Codes 29 and 42 skip the switch and return from the branches below it.
        if (i != 29) {
            if (i != 42) {
                switch (i) {
                    case 22:
                        return 1073741824;
                    case 23:
                        return 15;
                    default:
                        return 0;
                }
            }
            return 16;
        }
        return 12;
    }
}
