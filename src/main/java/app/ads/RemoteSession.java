/*
 * Keeps one long-lived TCP connection to the push server at the host and port in ServerConfig,
 * reads framed packets from it and sends register, unregister, heartbeat and reply packets over
 * it. runLongConnection blocks its thread while it reads a 2-byte header, a 2-byte op and an
 * op-specific body in a loop, and the send methods all write through writeBytes. All state is
 * static: the socket, its streams, and the route map from app id to Route. The send methods add
 * routes, and the reader enables, disables or removes them when the server answers. When no output
 * stream is open, the send methods ask SessionManager to start a session instead of sending.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public final class RemoteSession {

    private static final String TAG = "QRemoteSession";

    /**
     * The socket and its streams are null whenever no connection is open, and isConnected relies
     * on m_out alone.
     */
    private static Socket m_socket = null;
    private static DataInputStream m_in = null;
    private static OutputStream m_out = null;
    // Shared by the app's calls and the reader thread: each access holds the map's lock.
    protected static Map<String, Route> m_routes = Collections.synchronizedMap(new HashMap<String, Route>());
    /**
     * Counts outgoing requests and incoming op 3 packets for debug logs only; it is reset to 0
     * each time a new connection is made.
     */
    private static int loopNum = 0;
    /**
     * Wall-clock milliseconds at which the reader last finished handling a packet of any op.
     */
    protected static long lastActiveTime = 0;

    /**
     * Closing the socket makes a read blocked in runLongConnection throw, which ends the reader
     * loop through its catch and finally. Each field is nulled right after it is closed, so a
     * repeated call skips the parts that are already closed.
     */
    public static void closeConnection() {
        try {
            if (QSessionHelper.debug) {
                Log.w(TAG, "Reset the connect...");
            }

            if (m_socket != null) {
                m_socket.close();
                m_socket = null;
            }

            if (m_in != null) {
                m_in.close();
                m_in = null;
            }

            if (m_out != null) {
                m_out.close();
                m_out = null;
            }

        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        }
    }

    /**
     * Sends op 5 with the payload "u:<registerId>@<appId>", so registerId "abc" and appId "12"
     * give "u:abc@12". The route is left in place here and is removed only when the server answers
     * with op 7 and "r:0". Returns false if there is no connection, in which case a new session is
     * started, or if the write fails.
     */
    public static boolean sendUnregister(Context context, String registerId, String appId) {

        boolean success = false;
        try {
            if (null != m_out) {
                loopNum++;
                if (QSessionHelper.debug) {
                    Log.d(TAG, "\n*********loopNum: " + loopNum + "*********");
                }
                if (QSessionHelper.debug) {
                    Log.d(TAG, "op: " + PacketCodec.opName(5));
                }

                String pl = "u:" + registerId + "@" + appId;
                if (QSessionHelper.debug) {
                    Log.d("QMsgConvert", "op: 5, pl: " + pl);
                }

                byte[] buffers = PacketCodec.encodeMessage(pl, (short) 5);

                success = writeBytes(buffers);
            } else {
                SessionManager.startSession(context);
            }
        } catch (Exception e) {
            //异常处理
            if (QSessionHelper.debug) {
                Log.d(TAG, "ts: " + TimeUtil.currentTimeString() + ", Exception  in sendUnreg!");
            }
            DebugLog.logException(TAG, e);
        }
        return success;
    }

    /**
     * True from the moment runLongConnection has opened its streams until any teardown path nulls
     * m_out.
     */
    public static boolean isConnected() {
        return m_out != null;
    }

    /**
     * Every route is disabled and its registration time cleared, but none is removed. Apps must
     * register again before heartbeats for them are sent. The map's lock is held because iterating
     * a synchronized map's view is not covered by its per-call locking.
     */
    protected static void resetRoutes() {
        synchronized (m_routes) {
            Iterator<Map.Entry<String, Route>> iter = m_routes.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, Route> entry = iter.next();
                Route val = entry.getValue();

                val.enabled = false;
                val.registerTime = "";
            }
        }
    }

    /**
     * Runs on the caller's thread for the whole life of the connection and returns only after a
     * read or write fails, the connection is closed from elsewhere, or an error occurs. The
     * connect timeout is 60 s. The read timeout is 60000 * 60 = 3,600,000 ms, or one hour, so an
     * hour with no incoming packet makes readFully throw and the finally block tears the
     * connection down.
     */
    protected static void runLongConnection(final Context context) {
        try {
            if (QSessionHelper.debug) {
                Log.d(TAG, "Start  socket: " + ServerConfig.getHost() + ":" + ServerConfig.getPort() + ", ts: " + TimeUtil.currentTimeString());
            }

            // Registrations made on an earlier socket do not carry over, so routes are disabled
            // before the new socket is opened.
            resetRoutes();

            InetAddress ip = InetAddress.getByName(ServerConfig.getHost());
            m_socket = new Socket();
            m_socket.connect(new InetSocketAddress(ip, ServerConfig.getPort()), 60000);
            m_socket.setSoTimeout(60000 * 60);

            m_in = new DataInputStream(m_socket.getInputStream());
            m_out = m_socket.getOutputStream();

            if (QSessionHelper.debug) {
                Log.d(TAG, "Finish socket: " + ServerConfig.getHost() + ":" + ServerConfig.getPort() + ", ts: " + TimeUtil.currentTimeString());
            }

            loopNum = 0;

            // The loop also ends if another thread nulls these fields, for example through
            // closeConnection or a failed writeBytes.
            while (m_socket != null && m_in != null) {

                int next = 0;

                //读头，未使用
                byte[] bytesHead = new byte[2];
                // The header value is read and converted but discarded; reading it keeps the
                // stream aligned on the op that follows.
                m_in.readFully(bytesHead);
                ByteUtils.bytesToShort(bytesHead);

                //读op
                byte[] bytesOp = new byte[2];
                m_in.readFully(bytesOp);
                short op = ByteUtils.bytesToShort(bytesOp);

                if (3 == op) {
                    loopNum++;
                    if (QSessionHelper.debug) {
                        Log.d(TAG, "\n*********loopNum: " + loopNum + "*********");
                    }
                }

                if (QSessionHelper.debug) {
                    Log.d(TAG, "op: " + PacketCodec.opName(op));
                }

                // Op 3 carries pushed messages, op 6 answers a register and op 7 answers an
                // unregister. Op 1, and any op without a case, consumes only the four bytes
                // already read.
                switch (op) {
                    case 3:
                        //读pl
                        byte[] bytesPlen = new byte[2];
                        m_in.readFully(bytesPlen);
                        // The length is a signed short, so a zero or negative value skips the
                        // payload. In that case no data-length field or messages are read for this
                        // packet either.
                        short plen = ByteUtils.bytesToShort(bytesPlen);

                        if (QSessionHelper.debug) {
                            Log.d(TAG, "pl: " + plen);
                        }

                        if (plen > 0) {

                            byte[] bytesPayload = new byte[plen];
                            m_in.readFully(bytesPayload);
                            // The bytes are decoded with the platform default charset; the same
                            // holds for message bodies and response bodies below.
                            final String payload = new String(bytesPayload);

                            if (QSessionHelper.debug) {
                                Log.d(TAG, "ack: " + payload);
                            }

                            //读dl
                            byte[] bytesDl = new byte[4];
                            m_in.readFully(bytesDl);
                            // dl is the total size of all packed messages that follow as one
                            // block.
                            int dl = ByteUtils.bytesToInt(bytesDl);

                            if (QSessionHelper.debug) {
                                Log.d(TAG, "dl: " + dl);
                            }

                            final Vector<PushMessage> vo = new Vector<PushMessage>();

                            if (dl > 0) {
                                byte[] bytesPo = new byte[dl];
                                m_in.readFully(bytesPo);

                                int offset = 0;
                                // Each record is an 8-byte id, a 4-byte app id, a 4-byte body
                                // length and the body, so the fixed part is 16 bytes. For example,
                                // dl = 21 holding one record with body length 5 gives offset 16
                                // after the fixed part; 5 fits in 21 - 16, and offset reaches 21,
                                // which ends the loop.
                                while (dl != offset) {
                                    // This guard keeps the fixed 16-byte part of a record from
                                    // reading past the end of the block.
                                    if (dl - offset < 16) {
                                        throw new IOException("Truncated message header, dl: " + dl + ", offset: " + offset);
                                    }
                                    PushMessage result = new PushMessage();

                                    //1、unpack id
                                    next = 0;
                                    byte[] bytesId = new byte[8];
                                    for (int i = 0; i < 8; i++) {
                                        bytesId[next++] = bytesPo[offset++];
                                    }
                                    result.id = ByteUtils.bytesToInt(bytesId);

                                    //2、unpack appid
                                    next = 0;
                                    byte[] bytesAppid = new byte[4];
                                    for (int i = 0; i < 4; i++) {
                                        bytesAppid[next++] = bytesPo[offset++];
                                    }
                                    // The app id is kept as a decimal string so that it matches
                                    // the String keys of m_routes.
                                    result.appId = "" + ByteUtils.bytesToInt(bytesAppid);

                                    //3、get message length
                                    next = 0;
                                    byte[] bytesMsgLen = new byte[4];
                                    for (int i = 0; i < 4; i++) {
                                        bytesMsgLen[next++] = bytesPo[offset++];
                                    }
                                    result.length = ByteUtils.bytesToInt(bytesMsgLen);
                                    // The body must fit in the bytes left after the fixed part.
                                    // This keeps the copy in bounds and makes the loop stop
                                    // exactly at dl rather than overshooting it.
                                    if (result.length < 0 || result.length > dl - offset) {
                                        throw new IOException("Invalid message length: " + result.length + ", dl: " + dl + ", offset: " + offset);
                                    }

                                    //4、get message body.
                                    next = 0;
                                    byte[] bytesMessage = new byte[result.length];
                                    for (int i = 0; i < result.length; i++) {
                                        bytesMessage[next++] = bytesPo[offset++];
                                    }
                                    result.message = new String(bytesMessage);
                                    vo.add(result);

                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "----------------");
                                    }
                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "id: " + result.id);
                                    }
                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "appid: " + result.appId);
                                    }
                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "messageLength: " + result.length);
                                    }
                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "message: " + result.message);
                                    }
                                    if (QSessionHelper.debug) {
                                        Log.d(TAG, "dl: " + dl + ", offset: " + offset);
                                    }
                                }
                            }

                            if (QSessionHelper.debug) {
                                Log.d(TAG, "----------------");
                            }


                            // Messages are dispatched only after the whole block has parsed. A
                            // message whose app id has no route is dropped, and one whose route
                            // has an empty package is only logged. The route's enabled flag is not
                            // checked here.
                            for (int i = 0; i < vo.size(); i++) {
                                PushMessage r = vo.get(i);

                                Route item = m_routes.get(r.appId);
                                if (null != item) {

                                    final String p = item.packageName;

                                    if (TextUtils.isEmpty(p)) {
                                        if (QSessionHelper.debug) {
                                            Log.w(TAG, "There's no packName in Route related to the appid " + r.appId);
                                        }
                                    } else {
                                        // setPackage limits the broadcast to the route's own
                                        // package; the target package and the message body travel
                                        // as extras.
                                        Intent k = new Intent();
                                        k.setAction("com.qihoo.psdk.action.notify");
                                        k.setPackage(p);
                                        k.putExtra("targetPack", p);
                                        k.putExtra("payload", r.message);
                                        context.sendBroadcast(k);
                                    }
                                }
                            }

                            // The ack payload is echoed back as op 4 after all broadcasts are
                            // sent; an empty payload gets no reply. op is reassigned here only for
                            // the log line.
                            if (!TextUtils.isEmpty(payload)) {
                                //回复服务器
                                op = 4;
                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "op: " + PacketCodec.opName(op));
                                }

                                byte[] bytes = PacketCodec.encodeReply(payload);

                                // The result is ignored. If the write fails, writeBytes closes and
                                // nulls the streams, so the next read throws or the loop condition
                                // fails.
                                writeBytes(bytes);
                            }
                        }

                        break;
                    case 1:
                        break;
                    // The body is expected to hold two newline-separated lines, "id:<appid>" and a
                    // status line, in either order. Any other line count is ignored.
                    case 6:
                        //读pl
                        byte[] bytesPlRegisterResponse = new byte[2];
                        m_in.readFully(bytesPlRegisterResponse);
                        short plRegisterResponse = ByteUtils.bytesToShort(bytesPlRegisterResponse);

                        if (QSessionHelper.debug) {
                            Log.d(TAG, "pl: " + plRegisterResponse);
                        }

                        if (plRegisterResponse > 0) {
                            byte[] bytesBody = new byte[plRegisterResponse];
                            m_in.readFully(bytesBody);
                            String body = new String(bytesBody);
                            if (QSessionHelper.debug) {
                                Log.d(TAG, "body: " + body);
                            }

                            String[] infos = body.split("\n");

                            String statusLine=null;
                            String appid=null;

                            // The app id line is picked by its "id:" prefix. For example, the body
                            // "r:0\nid:12" gives statusLine "r:0" and, after every "id:" is
                            // removed, appid "12".
                            if (2 == infos.length) {
                                if (infos[0].startsWith("id:")) {
                                    appid = infos[0];
                                    statusLine = infos[1];
                                } else {
                                    appid = infos[1];
                                    statusLine = infos[0];
                                }

                                appid = appid.replace("id:", "");

                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "appId: " + appid + ", r: " + statusLine);
                                }

                                // Only the status "r:0" counts as success. It enables the route
                                // and stamps its registration time, and sendHeartbeat checks that
                                // enabled flag.
                                if ("r:0".equals(statusLine)) {
                                    Route item = m_routes.get(appid);
                                    if (null != item) {
                                        if (QSessionHelper.debug) {
                                            Log.d(TAG, "register ok");
                                        }
                                        item.enabled = true;
                                        item.registerTime = TimeUtil.currentTimeString();
                                    }
                                }
                            }
                        }

                        break;
                    // Uses the same two-line parsing as op 6. On "r:0" the route is disabled, its
                    // registration time is cleared and it is removed from the map.
                    case 7:
                        //读pl
                        byte[] bytesPlUnregisterResponse = new byte[2];
                        m_in.readFully(bytesPlUnregisterResponse);
                        short plUnregisterResponse = ByteUtils.bytesToShort(bytesPlUnregisterResponse);

                        if (QSessionHelper.debug) {
                            Log.d(TAG, "pl: " + plUnregisterResponse);
                        }

                        if (plUnregisterResponse > 0) {
                            byte[] bytesBody = new byte[plUnregisterResponse];
                            m_in.readFully(bytesBody);
                            String body = new String(bytesBody);
                            if (QSessionHelper.debug) {
                                Log.d(TAG, "body: " + body);
                            }

                            String[] infos = body.split("\n");

                            String statusLine=null;
                            String appid=null;
                            if (2 == infos.length) {
                                if (infos[0].startsWith("id:")) {
                                    appid = infos[0];
                                    statusLine = infos[1];
                                } else {
                                    appid = infos[1];
                                    statusLine = infos[0];
                                }

                                appid = appid.replace("id:", "");

                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "appId: " + appid + ", r: " + statusLine);
                                }

                                if ("r:0".equals(statusLine)) {
                                    Route item = m_routes.get(appid);
                                    if (null != item) {
                                        if (QSessionHelper.debug) {
                                            Log.d(TAG, "unregister ok");
                                        }
                                        item.enabled = false;
                                        item.registerTime = "";

                                        m_routes.remove(appid);
                                    }
                                }
                            }
                        }

                        break;
                }
                // Updated after every packet, including ignored ops and op 3 packets with no
                // payload.
                lastActiveTime = new Date().getTime();
                if (QSessionHelper.debug) {
                    Log.d(TAG, "---------");
                }
            }

            m_socket.close();
            m_socket = null;
            m_in.close();
            m_in = null;
            m_out.close();
            m_out = null;


        } catch (Exception e) {
            if (QSessionHelper.debug) {
                Log.e(TAG, e.toString() + " in initLongConnect! ts: " + TimeUtil.currentTimeString());
            }

            DebugLog.logException(TAG, e);
        } catch (Error e) {
            if (QSessionHelper.debug) {
                Log.e(TAG, e.toString() + " in initLongConnect! ts: " + TimeUtil.currentTimeString());
            }
            DebugLog.logError(TAG, e);
        } finally {
            try {
                if (m_socket != null) {
                    m_socket.close();
                    m_socket = null;
                }

                if (m_in != null) {
                    m_in.close();
                    m_in = null;
                }

                if (m_out != null) {
                    m_out.close();
                    m_out = null;
                }
            } catch (Exception e) {
                DebugLog.logException(TAG, e);
            }
        }
    }

    /**
     * Does nothing and returns false unless the app id has an enabled route, and in that case no
     * new session is started either. For an enabled route it refreshes the route's time. Only when
     * packName is the hosting app's own package does it write a real heartbeat. Other packages get
     * true without a write, so one heartbeat on the shared connection stands in for every enabled
     * app. A null packName throws, which is caught, and the method returns false.
     */
    public static boolean sendHeartbeat(Context context, String appid, String packName) {


        boolean success = false;
        try {
            if (null != m_out) {
                short op = 0;
                Route item = m_routes.get(appid);
                if (null != item) {
                        if(item.enabled){
                            item.time = new Date().getTime();
                            if(packName.equals(context.getPackageName())){
                                loopNum++;
                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "\n*********loopNum: " + loopNum + "*********");
                                }
                                op = 0;
                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "op: " + PacketCodec.opName(op));
                                }

                                byte[] buffers = PacketCodec.encodeHeartbeat();
                                success = writeBytes(buffers);
                            }
                            else{
                                if (QSessionHelper.debug) {
                                    Log.d(TAG, "op: multiplex heartbeat of "+packName);
                                }
                                success=true;
                            }
                        }
                }
            } else {
                SessionManager.startSession(context);
            }
        } catch (Exception e) {
            //异常处理
            if (QSessionHelper.debug) {
                Log.d(TAG, "ts: " + TimeUtil.currentTimeString() + ", Exception  in sendHeartbeat!");
            }
            DebugLog.logException(TAG, e);
        }
        return success;
    }

    /**
     * Records the route before the request is sent. A new app id gets a Route built from the
     * package name, the current time and the register id. An existing route only has its time
     * refreshed and is disabled until an op 6 "r:0" answer arrives; its stored package name and
     * register id stay unchanged.
     */
    public static boolean sendRegister(Context context, String appId, String packageName, String registerId) {


        boolean success = false;
        try {
            if (null != m_out) {
                Route item = m_routes.get(appId);

                if (null == item) {
                    Route route = new Route(packageName, new Date().getTime(), registerId);
                    m_routes.put(appId, route);
                } else {
                    item.time = new Date().getTime();
                    item.enabled = false;
                }

                loopNum++;
                if (QSessionHelper.debug) {
                    Log.d(TAG, "\n*********loopNum: " + loopNum + "*********");
                }
                short op = 2;
                if (QSessionHelper.debug) {
                    Log.d(TAG, "op: " + PacketCodec.opName(op));
                }

                byte[] buffers = PacketCodec.encodeRegister(registerId, appId);
                success = writeBytes(buffers);

            } else {
                //重新初始化
                SessionManager.startSession(context);
            }
        } catch (Exception e) {
            //异常处理
            if (QSessionHelper.debug) {
                Log.d(TAG, "ts: " + TimeUtil.currentTimeString() + ", Exception  in sendRegister!");
            }
            DebugLog.logException(TAG, e);
        }
        return success;
    }

    /**
     * Synchronized on the class so that packets written from different threads are not interleaved
     * on the stream. Any failure, including a null m_out, closes and nulls the socket and both
     * streams. That ends the reader loop, and the next send call starts a new session.
     */
    private static synchronized boolean writeBytes(byte[] bytes) {
        boolean success = false;
        try {
            m_out.write(bytes);
            m_out.flush();

            success = true;
        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        } catch (Error e) {
            DebugLog.logError(TAG, e);
        } finally {
            if (!success) {
                try {
                    if (m_socket != null) {
                        m_socket.close();
                        m_socket = null;
                    }

                    if (m_in != null) {
                        m_in.close();
                        m_in = null;
                    }

                    if (m_out != null) {
                        m_out.close();
                        m_out = null;
                    }
                } catch (Exception e) {
                    DebugLog.logException(TAG, e);
                }
            }
        }
        return success;
    }
}
