/*
 * Converts between byte arrays and Base64 text using the standard 64-character alphabet with '='
 * padding. A static initializer fills a reverse lookup table for decoding and a forward table for
 * encoding once, before either public method runs. decode strips whitespace in place, then checks
 * each four-character group against the lookup table. encode walks the input three bytes at a time
 * and finishes a one- or two-byte remainder with padding. Either method returns null on null
 * input, and decode also returns null on malformed text.
 */
package com.normevio.common.utils;

/**
 * Base64 编解码工具，提供 String 与字节数组之间的转换。
 *
 */
public final class Base64 {
    /* 1 byte     == 8  bits */
    private static final int BITS_PER_BYTE   = 8;

    private static final int SHIFT_16        = 16;

    /* 3 bytes    == 24 bits */
    private static final int BITS_PER_TRIPLET = 24;
    private static final int SIGN_BIT_MASK   = ~0x7F;

    private static final int BYTES_PER_QUAD  = 4;
    private static final int ASCII_LIMIT     = 128;
    /* BASE64 */
    private static final int ALPHABET_SIZE   = 64;

    private static final boolean debugEnabled = false;
    /**
     * Indexed by character code below 128, and holds -1 for any character outside the alphabet, so
     * a single lookup both validates and decodes.
     */
    private static final byte[]  DECODE_TABLE = new byte[ASCII_LIMIT];
    private static final char[]  ENCODE_TABLE = new char[ALPHABET_SIZE];
    private static final char    PAD_CHAR     = '=';

    static {
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
    /**
     * Checks whether the character belongs to the Base64 alphabet.
     * @param octect the octect
     * @return boolean boolean
     */
    private static boolean isValidBase64Char(char octect) {
        // The range test comes first so that characters at or above 128 never index past the end
        // of the 128-entry table.
        return (octect < ASCII_LIMIT) && (DECODE_TABLE[octect] != -1);
    }

    /**
     * Checks whether the character is the pad character.
     * @param octect the octect
     * @return boolean boolean
     */
    private static boolean isPadChar(char octect) {
        return (octect == PAD_CHAR);
    }

    /**
     * Checks whether the character is whitespace.
     * @param octect the octect
     * @return boolean boolean
     */
    private static boolean isWhitespace(char octect) {
       return ((octect == ' ') || (octect == '\r') || (octect == '\n') || (octect == '\t'));

    }

    /**
     * Remove WhiteSpace From MimeEncoded Chars
     * @param data the data
     * @return int int
     */
    private static int removeWhitespace(char[] data) {
        // Compacts the array in place and returns the kept length; entries past that length are
        // leftovers and must be ignored by the caller.
        if (data == null) {
            return 0;
        }

        int newSize = 0;
        int len     = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * Decodes Base64 data into octects
     * @param base64Data String containing Base64 data
     * @return  byte[]    Array containing decoded data.
     */
    @SuppressWarnings("all")
    public static byte[] decode(String base64Data) {
        if (base64Data == null) {
            return null;
        }

        char[] base64Char = base64Data.toCharArray();
        int    len        = removeWhitespace(base64Char);

        // Once whitespace is removed, valid input is made of whole four-character groups; "TWE"
        // (length 3) is rejected here.
        if (len % BYTES_PER_QUAD != 0) {
            return null;// should be divisible by four
        }

        int      numberQuadruple = (len / BYTES_PER_QUAD);

        // Empty or whitespace-only input decodes to an empty array, not null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        byte b1            = 0;
        byte b2            = 0;
        byte b3            = 0;
        byte b4            = 0;
        char d1            = 0;
        char d2            = 0;
        char d3            = 0;
        char d4            = 0;

        // Sized for full groups and trimmed later if the final group carries padding.
        final int numBytes = numberQuadruple * 3;
        decodedData = new byte[numBytes];
        int i      = 0;
        int dataIdx = 0;
        // Decode all but the last 0 - 2 bytes.
        int encodedIdx = 0;
        // Every group except the last is decoded here, because only the last group may contain
        // '='. After the loop, i equals numberQuadruple - 1, which the padded branches use to size
        // their result.
        for (i = 0; i < numberQuadruple - 1; i++) {

            if (!isValidBase64Char(d1 = base64Char[dataIdx++])
                    || !isValidBase64Char(d2 = base64Char[dataIdx++])
                    || !isValidBase64Char(d3 = base64Char[dataIdx++])
                    || !isValidBase64Char(d4 = base64Char[dataIdx++])) {
                return null;
            }

            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // Four 6-bit values make 24 bits, which are split into three bytes. The table values
            // are 0 to 63, so the right shifts never drag in sign bits, and the byte casts drop
            // the extra high bits.
            decodedData[encodedIdx++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIdx++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIdx++] = (byte) (b3 << 6 | b4);
        }

        if (!isValidBase64Char(d1 = base64Char[dataIdx++])
                || !isValidBase64Char(d2 = base64Char[dataIdx++])) {
            return null;// if found "no data"  just return null
        }

        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];
        d3 = base64Char[dataIdx++];
        d4 = base64Char[dataIdx++];

        // Example "TWE=": d1='T'=19, d2='W'=22, d3='E'=4, d4='='. That takes the one-pad branch
        // and gives the two bytes 19<<2|22>>4 = 77 and (22&0xf)<<4|4>>2 = 97.
        if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) { // Check if they are PAD characters
            if (isPadChar(d3) && isPadChar(d4)) {               // Two PAD e.g. 3c[Pad][Pad]
                // With two pads, only 8 bits are meaningful, so the low 4 bits of the second
                // character must be zero. Otherwise the text is rejected as non-canonical.
                if ((b2 & 0xf) != 0) {// last 4 bits should be zero
                    return null;
                }

                byte temp[] = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, temp, 0, i * 3);
                temp[temp.length - 1] = (byte) (b1 << 2 | b2 >> 4);

                return temp;
            } else if (isValidBase64Char(d3) && isPadChar(d4)) { // One PAD  e.g. 3cQ[Pad]
                b3 = DECODE_TABLE[d3];

                // With one pad, 16 bits are meaningful, so the low 2 bits of the third character
                // must be zero.
                if ((b3 & 0x3) != 0) { // last 2 bits should be zero
                    return null;
                }

                byte temp[] = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, temp, 0, i * 3);
                // encodedIdx equals i*3 here, so the two bytes land directly after the copied full
                // groups.
                temp[encodedIdx++] = (byte) (b1 << 2 | b2 >> 4);
                temp[encodedIdx]   =  (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

                return temp;
            } else {
                return null;
            }
        } else { //  No PAD e.g 3cQl
            b3      = DECODE_TABLE[d3];
            b4      = DECODE_TABLE[d4];
            decodedData[encodedIdx++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIdx++] =(byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIdx++] = (byte) (b3 << 6 | b4);
        }

        return decodedData;
    }

    /**
     * Encode octets to Base64 data
     * @param binaryData Byte array containing Binary data to be encoded.
     * @return a String containing the Base64 encoded data.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // The bit count drives the layout. For example, 5 bytes give 40 bits, which is one full
        // 24-bit triplet plus a 16-bit remainder, so the output has 2 quartets (8 characters)
        // ending in one '='.
        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0) {
            return "";
        }

        int fewerThan24bits = lengthDataBits % BITS_PER_TRIPLET;
        int numberTriplets  = lengthDataBits / BITS_PER_TRIPLET;
        int numberQuartet   = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        char encodedData[]  = null;
        encodedData  = new char[numberQuartet * 4];

        byte k       = 0;
        byte l       = 0;
        byte b1      = 0;
        byte b2      = 0;
        byte b3      = 0;

        int encodedIndex = 0;
        int dataIndex   = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];
            l  = (byte) (b2 & 0x0f);
            k  = (byte) (b1 & 0x03);
            // Java bytes are signed, so >> on a negative byte fills in ones. The XOR clears those
            // filled bits. For example, b1 = -1 gives -1>>2 = -1, and -1 ^ 0xc0 cast to byte is
            // 0x3F = 63, the correct top 6 bits.
            byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);

            byte val2 = (b2 & SIGN_BIT_MASK) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            byte val3 = (b3 & SIGN_BIT_MASK) == 0 ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // k holds the low 2 bits of b1, shifted up to become the top of the second 6-bit
            // index. Likewise, l carries the low 4 bits of b2 into the third index.
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == BITS_PER_BYTE) {
            b1                          = binaryData[dataIndex];
            k                           = (byte) (b1 & 0x03);
            byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2) :
                                                    (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;
        } else if (fewerThan24bits == SHIFT_16) {
            b1                          = binaryData[dataIndex];
            dataIndex++;
            b2                          = binaryData[dataIndex];
            l                           = (byte) (b2 & 0x0f);
            k                           = (byte) (b1 & 0x03);
            byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2)
                                                  : (byte) ((b1) >> 2 ^ 0xc0);

            byte val2 = (b2 & SIGN_BIT_MASK) == 0 ? (byte) (b2 >> 4)
                                                  : (byte) ((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = PAD_CHAR;
        }

        return new String(encodedData);
    }
}
