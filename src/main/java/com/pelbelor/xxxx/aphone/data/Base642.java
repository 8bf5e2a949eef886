package com.pelbelor.xxxx.aphone.data;

public final class Base642 {
    private static final int BASE64_ALPHABET_SIZE = 64;

    private static final int QUARTET_SIZE = 4;
    private static final int ASCII_LIMIT = 128;
    private static final boolean WRAP_LINES = false;
    /**
     * DECODE_TABLE maps ASCII characters to their 6-bit values, with -1 marking invalid
     * characters. ENCODE_TABLE maps the other way.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_LIMIT];
    private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];
    private static final char PAD_CHAR = '=';
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_PER_SHORT_HALF = 16;
    private static final int BITS_PER_TRIPLET = BITS_PER_BYTE * 3; // 24
    private static final int NEGATIVE_HIGH_BIT_MASK = ~0x7f; // various binary arithmetic

    /**
     * Static initialization block that creates the lookup tables used to convert
     * 6-bit values into Base64 characters or vice versa.
     */
    static {
        // Initializes the ASCII-to-Base64 lookup table with invalid character
        // symbols.
        for (int index = 0; index < ASCII_LIMIT; ++index) {
            DECODE_TABLE[index] = -1;
        }

        // Initializes the upper-case letter symbols.
        for (int index = 'Z'; index >= 'A'; --index) {
            DECODE_TABLE[index] = (byte)(index - 'A');
        }

        // Initializes the lower-case letter symbols.
        for (int index = 'z'; index >= 'a'; --index) {
            DECODE_TABLE[index] = (byte)(index - 'a' + 26);
        }

        // Initializes the digits and the two additional symbols.
        for (int index = '9'; index >= '0'; --index) {
            DECODE_TABLE[index] = (byte)(index - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // Initializes the Base64-to-ASCII lookup table with the upper-case letters.
        for (int index = 0; index <= 'Z' - 'A'; ++index) {
            ENCODE_TABLE[index] = (char)(index + 'A');
        }

        // The lower-case letters.
        for (int index = 26; index <= 51; ++index) {
            ENCODE_TABLE[index] = (char)(index - 26 + 'a');
        }

        // The digits.
        int index = 0;
        // The digits start at index 52, after the 26 upper-case and 26 lower-case letters.
        for (int iter = 'z' - 'a' + 26 + 1; index <= '9' - '0'; ++index) {
            ENCODE_TABLE[iter + index] = (char)(index + '0');
        }

        ENCODE_TABLE[62] = (char)'+';
        ENCODE_TABLE[63] = (char)'/';
    }

    /**
     * Decodes a given string and returns a newly allocated byte[] containing
     * the decoded byte values.
     *
     * @param input The string you want to decode.
     *
     * @return the decoded bytes, or null if the input is null or not valid Base64.
     */
    public static byte[] decode(String input) {
        byte[] decodedBytes;
        int offset;

        if (input == null) {
            return null;
        }

        char[] inputArray = input.toCharArray();
        // Spaces, tabs and line breaks are squeezed out in place first. Only the remaining
        // characters count toward length.
        int length = removeWhitespace(inputArray);
        int quartetCount = (length + QUARTET_SIZE - 1) / QUARTET_SIZE;

        // After whitespace is removed, the length must be a whole number of 4-character groups.
        // Here quartetCount is simply length / 4.
        if ((length % QUARTET_SIZE) != 0) {
            return null;
        }

        if (quartetCount == 0) {
            return new byte[0];
        }

        // The buffer is sized for full groups. A padded last group returns a shorter copy instead.
        decodedBytes = new byte[quartetCount * 3];
        length = 0;

        // Every group but the last must be all alphabet characters, so '=' is only accepted at the
        // very end.
        for (offset = 0; offset < quartetCount - 1; ++offset) {
            if (!isBase64Char(inputArray[length]) || !isBase64Char(inputArray[length + 1])
                    || !isBase64Char(inputArray[length + 2]) || !isBase64Char(inputArray[length + 3])) {
                return null;
            }

            byte b1 = DECODE_TABLE[inputArray[length++]];
            byte b2 = DECODE_TABLE[inputArray[length++]];
            byte b3 = DECODE_TABLE[inputArray[length++]];
            byte b4 = DECODE_TABLE[inputArray[length++]];
            decodedBytes[offset * 3] = (byte)(b1 << 2 | b2 >> 4);
            decodedBytes[offset * 3 + 1] = (byte)((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedBytes[offset * 3 + 2] = (byte)(b3 << 6 | b4);
        }

        // The first two characters of the last group can never be padding.
        if (!isBase64Char(inputArray[length]) || !isBase64Char(inputArray[length + 1])) {
            return null;
        }

        byte b1 = DECODE_TABLE[inputArray[length++]];
        byte b2 = DECODE_TABLE[inputArray[length++]];

        byte b3, b4;
        offset = (quartetCount - 1) * 3;

        if (!isBase64Char(inputArray[length])
                || !isBase64Char(inputArray[length + 1])) {
            if (isPadChar(inputArray[length])
                    && isPadChar(inputArray[length + 1])) {
                // With "==" only one byte is encoded, so the spare low 4 bits of the second
                // character must be zero. For example, "TQ==" decodes to 77 (0x4D).
                if ((b2 & 0xf) != 0) {// last 4 bits should be zero
                    return null;
                }

                byte[] tmp = new byte[offset + 1];
                System.arraycopy(decodedBytes, 0, tmp, 0, offset);
                tmp[offset] = (byte)(b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPadChar(inputArray[length])
                    && isPadChar(inputArray[length + 1])) {
                b3 = DECODE_TABLE[inputArray[length]];

                // With one "=", two bytes are encoded and the low 2 bits of the third character
                // must be zero. For example, "TWE=" decodes to 77, 97.
                if ((b3 & 0x3) != 0) {// last 2 bits should be zero
                    return null;
                }

                byte[] tmp = new byte[offset + 2];
                System.arraycopy(decodedBytes, 0, tmp, 0, offset);
                tmp[offset++] = (byte)(b1 << 2 | b2 >> 4);
                tmp[offset] = (byte)((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
                return tmp;
            } else {
                // an invalid block
                return null;
            }
        } else {
            b3 = DECODE_TABLE[inputArray[length++]];
            b4 = DECODE_TABLE[inputArray[length++]];
            decodedBytes[offset++] = (byte)(b1 << 2 | b2 >> 4);
            decodedBytes[offset++] = (byte)((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedBytes[offset++] = (byte)(b3 << 6 | b4);
        }

        return decodedBytes;
    }

    /**
     * Base64-encode the given data and return a newly allocated String
     * with the result.
     *
     * @param input  the data to encode

     * @return A String containing the encoded data.
     */
    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }

        // The bit count decides the tail. A remainder of 0 means no padding, 8 means "==" and 16
        // means "=". For example, 5 bytes is 40 bits: one full triplet plus 16, so 8 output
        // characters.
        int bits = input.length * BITS_PER_BYTE;
        if (bits == 0) {
            return "";
        }
        int remainderBits = (bits % BITS_PER_TRIPLET);
        int tripletCount = bits / BITS_PER_TRIPLET;
        if (remainderBits != 0) {
            ++tripletCount;
        }
        char[] outputArray = new char[tripletCount * 4];

        int octet_0, octet_1, octet_2, quadruplet_0, quadruplet_1, quadruplet_2;
        int index = 0;
        int outputIndex = 0;
        for (int triplet = 0; triplet < (bits / BITS_PER_TRIPLET); ++triplet) {
            octet_0 = input[index++];
            octet_1 = input[index++];
            octet_2 = input[index++];

            quadruplet_0 = octet_0 & 0x03;
            quadruplet_1 = octet_1 & 0x0f;
            quadruplet_2 = octet_2 & 0x3f;

            // Java bytes are signed, so a right shift fills in sign bits. The XOR clears them
            // again. For example, 0xFF is -1, -1 >> 2 is still -1, XOR 0xc0 leaves 0x3F in the low
            // byte, which gives index 63.
            octet_0 = (byte) ((octet_0 & NEGATIVE_HIGH_BIT_MASK) == 0 ? octet_0 >> 2 : (octet_0 >> 2) ^ 0xc0);
            octet_1 = (byte) ((octet_1 & NEGATIVE_HIGH_BIT_MASK) == 0 ?
                    octet_1 >> 4 : (octet_1 >> 4) ^ 0xf0);
            octet_2 = (byte) ((octet_2 & NEGATIVE_HIGH_BIT_MASK) == 0 ?
                    octet_2 >> 6 : (octet_2 >> 6) ^ 0xfc);

            // The low bits of each byte move up to sit above the high bits of the next byte,
            // forming the middle 6-bit indexes.
            quadruplet_0 = quadruplet_0 << 4;
            quadruplet_1 = quadruplet_1 << 2;

            outputArray[outputIndex++] = ENCODE_TABLE[octet_0];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_0 | octet_1];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_1 | octet_2];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_2];
        }

        // One leftover byte gives two characters plus "==". The second character holds only that
        // byte's low 2 bits.
        if (remainderBits == 8) {
            octet_0 = input[index++];
            quadruplet_0 = octet_0 & 0x03;
            octet_0 = (byte) ((octet_0 & NEGATIVE_HIGH_BIT_MASK) == 0 ? octet_0 >> 2 : (octet_0 >> 2) ^ 0xc0);

            outputArray[outputIndex++] = ENCODE_TABLE[octet_0];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_0 << 4];

            outputArray[outputIndex++] = PAD_CHAR;
            outputArray[outputIndex] = PAD_CHAR;
        } else if (remainderBits == 16) {
            octet_0 = input[index++];
            octet_1 = input[index++];

            quadruplet_0 = octet_0 & 0x03;
            quadruplet_1 = octet_1 & 0x0f;

            octet_0 = (byte) ((octet_0 & NEGATIVE_HIGH_BIT_MASK) == 0 ? octet_0 >> 2 : (octet_0 >> 2) ^ 0xc0);
            octet_1 = (byte) ((octet_1 & NEGATIVE_HIGH_BIT_MASK) == 0 ?
                    octet_1 >> 4 : (octet_1 >> 4) ^ 0xf0);

            outputArray[outputIndex++] = ENCODE_TABLE[octet_0];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_0 << 4 | octet_1];
            outputArray[outputIndex++] = ENCODE_TABLE[quadruplet_1 << 2];

            outputArray[outputIndex] = PAD_CHAR;
        }

        return new String(outputArray);
    }



    /**
     * Returns true if octect is a valid character in base64 encoding.
     *
     * @param octect the character to evaluate
     */
    private static boolean isBase64Char(final char octect) {
        // The range check comes before the table lookup, so non-ASCII characters are rejected
        // instead of indexing past the 128 entries.
        return ((octect < 128) && (DECODE_TABLE[octect] != -1));
    }

    /**
     * Removes extraneous whitespace in place.
     *
     * @param dataSymbols The data symbols inspect for whitespace.
     *
     * @return The number of valid data symbols remaining in the array. All
     *         leading valid symbols will have the same relative ordering as
     *         before the method call.
     */
    private static int removeWhitespace(char[] dataSymbols) {
        if (dataSymbols == null) {
            return 0;
        }

        int sortedIndex = 0;
        int dataSymbolsCount = dataSymbols.length;
        // This is a stable compaction: characters that are kept stay in order, and anything after
        // the returned count is left over.
        for (int unsortedIndex = 0; unsortedIndex < dataSymbolsCount; ++unsortedIndex) {
            if (!isWhitespace(dataSymbols[unsortedIndex])) {
                dataSymbols[sortedIndex++] = dataSymbols[unsortedIndex];
            }
        }

        return sortedIndex;
    }

    private static boolean isPadChar(final char octect) {
        return octect == PAD_CHAR;
    }

    private static boolean isWhitespace(final char octect) {
        return (octect == ' '  || octect == '\r' || octect == '\n' || octect == '\t');
    }
}
