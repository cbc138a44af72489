// Stand-in for the push library's push server: a small TCP server that speaks the frames that
// RemoteSession reads and PacketCodec writes, all numbers big-endian: u16 header, u16 op, then
// for ops 2 (register), 4 (ack) and 5 (unregister) u16 length and text. It answers a heartbeat
// (op 0) with op 1, register "r:<register id>@<app id>" with op 6 "id:<app id>\nr:0", unregister
// "u:<register id>@<app id>" with op 7 the same way, sends each push that it is given as op 3 (an
// ack token, then one record: 8-byte message number, u32 app id, u32 length, text) and prints every
// frame, the client's ack too.
package stubserver;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushServer {
    private final ServerSocket socket;
    private final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();
    private final List<String> frames = new ArrayList<>();
    private long pushes;

    private PushServer(int port) throws IOException {
        socket = new ServerSocket(port);
    }

    /** Starts accepting push links on the given port. */
    public static PushServer start(int port) throws IOException {
        PushServer server = new PushServer(port);
        Thread accept = new Thread(server::accept, "push-server");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public void stop() throws IOException {
        socket.close();
        for (DataOutputStream client : clients) {
            client.close();
        }
    }

    /** The printed line of each frame so far: "in" or "out", op, text. */
    public List<String> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** Sends a push with the message for the app id to every link; returns the number of links. */
    public int push(String appId, String message) throws IOException {
        int app = Integer.parseInt(appId);
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        long number;
        synchronized (this) {
            number = ++pushes;
        }
        byte[] token = ("ack" + number).getBytes(StandardCharsets.UTF_8);
        for (DataOutputStream out : clients) {
            synchronized (out) {
                out.writeShort(0);
                out.writeShort(3);
                out.writeShort(token.length);
                out.write(token);
                out.writeInt(16 + text.length);
                out.writeLong(number);
                out.writeInt(app);
                out.writeInt(text.length);
                out.write(text);
                out.flush();
            }
            print("out 3 ack" + number + " " + appId + " " + message);
        }
        return clients.size();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread link = new Thread(() -> serve(client), "push-link");
                link.setDaemon(true);
                link.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        DataOutputStream out = null;
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            out = new DataOutputStream(client.getOutputStream());
            clients.add(out);
            while (true) {
                in.readUnsignedShort();
                int op = in.readUnsignedShort();
                String text = "";
                if (op == 2 || op == 4 || op == 5) {
                    byte[] body = new byte[in.readUnsignedShort()];
                    in.readFully(body);
                    text = new String(body, StandardCharsets.UTF_8);
                }
                print("in " + op + " " + text);
                if (op == 0) {
                    reply(out, 1, null);
                } else if (op == 2 || op == 5) {
                    reply(out, op == 2 ? 6 : 7, "id:" + text.substring(text.lastIndexOf('@') + 1) + "\nr:0");
                }
            }
        } catch (IOException e) {
            print("closed " + e);
        } finally {
            clients.remove(out);
        }
    }

    private void reply(DataOutputStream out, int op, String text) throws IOException {
        synchronized (out) {
            out.writeShort(0);
            out.writeShort(op);
            if (text != null) {
                byte[] body = text.getBytes(StandardCharsets.UTF_8);
                out.writeShort(body.length);
                out.write(body);
            }
            out.flush();
        }
        print("out " + op + " " + (text == null ? "" : text.replace('\n', ' ')));
    }

    private void print(String line) {
        System.out.println("push: " + line);
        synchronized (frames) {
            frames.add(line);
        }
    }

    /** Manual run: java stubserver.PushServer port; then each line "app-id message" is pushed. */
    public static void main(String[] args) throws IOException {
        PushServer server = start(Integer.parseInt(args[0]));
        System.out.println("push server on port " + args[0] + "; type: <app id> <message>");
        BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = lines.readLine()) != null; ) {
            String[] parts = line.trim().split(" ", 2);
            try {
                System.out.println("links: " + server.push(parts[0], parts[1]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("not pushed: type <app id> <message>, the app id a number");
            }
        }
    }
}
