/*
 * Pretty-prints an XML string with the JAXP identity transformer and writes it to logcat one line
 * at a time under a head line, each line prefixed with a box border. Text that fails to transform
 * is logged as it came.
 */
package logprinter;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import log.KLog;
import log.LogTextUtils;

public class XmlPrinter {
    public static void printXml(String tag, String xml, String headString) {
        // Format XML message
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // INDENT only turns indenting on; this xml.apache.org property sets the step to four
            // spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            StringWriter writer = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
            xml = writer.toString();
        } catch (Exception e) {
            // Invalid XML, keep as is
        }

        // The suppression is switched on just for the loop and switched off straight after, so it
        // covers exactly these lines for this tag.
        LogTextUtils.setSuppressed(tag, true);
        // Prefix each line with a box border
        for (String line : (headString + KLog.LINE_SEPARATOR + xml).split(KLog.LINE_SEPARATOR)) {
            Log.d(tag, "\u2551 " + line);
        }
        LogTextUtils.setSuppressed(tag, false);
    }
}
