package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The pictures the stand-in's answers link to (Request.image): /images/NAME_WxH.png is rendered
 * as a W x H PNG in a colour taken from NAME, so each picture is stable and told apart.
 */
class Images {

    private static final Pattern SIZE = Pattern.compile(".*_(\\d{1,4})x(\\d{1,4})\\.png");

    static Response handle(Request request) {
        Matcher m = SIZE.matcher(request.path());
        int w = m.matches() ? Integer.parseInt(m.group(1)) : 100;
        int h = m.matches() ? Integer.parseInt(m.group(2)) : 100;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(request.path().hashCode() & 0xffffff));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return Response.status(500, e.toString());
        }
        return new Response(200, "image/png", out.toByteArray());
    }
}
