/*
 * Stand-in for the test harness of the persistence runtime that the entities of this project
 * are enhanced for: the random values that entities fill themselves with.
 */
package org.apache.openjpa.persistence.common.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random values of each field type, for entities that fill themselves with test data.
 */
public abstract class AbstractTestCase {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static ThreadLocalRandom random() {
        return ThreadLocalRandom.current();
    }

    public static int randomInt() {
        return random().nextInt();
    }

    public static long randomLong() {
        return random().nextLong();
    }

    public static short randomShort() {
        return (short) random().nextInt(Short.MIN_VALUE, Short.MAX_VALUE + 1);
    }

    public static float randomFloat() {
        return random().nextFloat();
    }

    public static double randomDouble() {
        return random().nextDouble();
    }

    public static byte randomByte() {
        return (byte) random().nextInt(Byte.MIN_VALUE, Byte.MAX_VALUE + 1);
    }

    public static boolean randomBoolean() {
        return random().nextBoolean();
    }

    /** A letter or digit. */
    public static char randomChar() {
        return CHARS.charAt(random().nextInt(CHARS.length()));
    }

    /** Letters and digits, 1 to 50 of them. */
    public static String randomString() {
        return randomString(1 + random().nextInt(50));
    }

    private static String randomString(int length) {
        StringBuilder buf = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            buf.append(randomChar());
        return buf.toString();
    }

    /** A date within about 30 years either side of the epoch, to the second. */
    public static Date randomDate() {
        long seconds = random().nextLong(-1_000_000_000L, 1_000_000_000L);
        return new Date(seconds * 1000);
    }

    public static BigInteger randomBigInteger() {
        return BigInteger.valueOf(randomLong());
    }

    /** An unscaled random long with 0 to 9 decimal places. */
    public static BigDecimal randomBigDecimal() {
        return BigDecimal.valueOf(randomLong(), random().nextInt(10));
    }

    /** 1 to 1000 random bytes. */
    public static byte[] randomBlob() {
        byte[] bytes = new byte[1 + random().nextInt(1000)];
        random().nextBytes(bytes);
        return bytes;
    }

    /** A long string: 1000 to 5000 letters and digits. */
    public static String randomClob() {
        return randomString(1000 + random().nextInt(4001));
    }
}
