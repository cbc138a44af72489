package app.ads;

import java.nio.ByteBuffer;

/**
 * Client frames of the push link, laid out like the server frames that RemoteSession reads, all
 * numbers big-endian: u16 header (0), u16 op, then for ops that carry text u16 length and the
 * text. Op 0 (heartbeat) has no body; ops 2 (register), 4 (ack) and 5 (unregister) carry text.
 */
public final class PacketCodec {
    /**
     * Readable op names for logs; an unknown op still shows its number.
     */
    public static String opName(int op) {
        switch (op) {
            case 0:
                return "0 heartbeat";
            case 1:
                return "1 heartbeat reply";
            case 2:
                return "2 register";
            case 3:
                return "3 push";
            case 4:
                return "4 ack";
            case 5:
                return "5 unregister";
            case 6:
                return "6 register reply";
            case 7:
                return "7 unregister reply";
            default:
                return op + " unknown";
        }
    }

    public static byte[] encodeMessage(String text, short op) {
        // getBytes uses the platform charset, and the length field counts bytes, not chars.
        byte[] body = text.getBytes();
        // Six header bytes: u16 zero, u16 op, u16 length. For example, the text "ab" makes an
        // 8-byte frame.
        ByteBuffer buffer = ByteBuffer.allocate(6 + body.length);
        // The cast to short keeps only the low 16 bits of the body length.
        buffer.putShort((short) 0).putShort(op).putShort((short) body.length).put(body);
        return buffer.array();
    }

    /**
     * The ack of a push: its token back to the server.
     */
    public static byte[] encodeReply(String token) {
        return encodeMessage(token, (short) 4);
    }

    public static byte[] encodeHeartbeat() {
        // Four bytes, header 0 and op 0, with no length field.
        return ByteBuffer.allocate(4).putShort((short) 0).putShort((short) 0).array();
    }

    /**
     * "r:" + register id + "@" + app id, the form of the unregister text; the server answers op 6
     * with "id:" + app id and "r:" + code.
     */
    public static byte[] encodeRegister(String p, String id) {
        // p and id are joined with "@" exactly as given.
        return encodeMessage("r:" + p + "@" + id, (short) 2);
    }
}
