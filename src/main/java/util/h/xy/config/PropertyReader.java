/*
 * Loads a java.util.Properties file from the application's assets, found through the MainThread
 * context, and returns the trimmed value of one property, or null when that property is absent.
 * FileNotFoundException, other IOExceptions and other Exceptions are caught; the stream is closed
 * if it was opened, and the call returns null or throws NullPointerException depending on counter
 * parity. Any other Throwable is rethrown. The static counters counter and shadowCounter decide
 * several of these outcomes.
 */
package util.h.xy.config;

import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import util.observable.MainThread;

 public class PropertyReader
{

    private static final String EMPTY = "";
    // rolling counters that drive the integrity branches
    private static int counter;
    /**
     * From this start value, the first successful lookup takes next = 68 (even) at the trim step.
     * The close step then takes 68 + 73 = 141 (odd), so the value is returned.
     */
    private static int shadowCounter = 27;

    public static String readProperty(final String property_file_name, final String property_name)
    {
        InputStream iis = null;
        String name;
        try
        {
            AssetManager am2_open = MainThread.getInstance().getContext().getAssets();
            int var2 = property_file_name != null ? property_file_name.length() : 0;
            Properties p2rop = new Properties();
            // AssetManager.open throws IOException when the asset cannot be opened, and the catch
            // blocks below handle it.
            iis = am2_open.open(property_file_name);
            p2rop.load(iis);
            name = p2rop.getProperty(property_name);
            if(name!=null){
                int next = shadowCounter + 0x29;
                counter = next % 128;
                if (next % 2 != 0)
                {
                    // This NullPointerException is raised inside the try, so the catch (Exception)
                    // block handles it.
                    throw new NullPointerException();
                }
                name=name.trim();
            }
        }
        catch (FileNotFoundException e)
        {
            e.getMessage();
            if (iis != null)
            {
                try
                {
                    iis.close();
                }
                catch (IOException ex)
                {
                }
            }
            return null;
        }
        catch (IOException e)
        {
            e.getMessage();
            if (iis != null)
            {
                try
                {
                    iis.close();
                }
                catch (IOException ex)
                {
                    // A failed close returns null here and skips the counter update at the end of
                    // the normal IOException path.
                    shadowCounter = (counter + 69) % 128;
                    return null;
                }
            }
            int next = shadowCounter + 1;
            counter = next % 128;
            shadowCounter = (counter + 69) % 128;
            return null;
        }
        catch (Exception e)
        {
            e.getMessage();
            if (iis != null)
            {
                try
                {
                    iis.close();
                }
                catch (IOException ex)
                {
                }
            }
            int next = counter + 0x61;
            shadowCounter = next % 128;
            if (next % 2 == 0)
            {
                // Thrown from inside a catch block, so it leaves the method instead of being
                // caught again.
                throw null;
            }
            return null;
        }
        catch (Throwable e)
        {
            if (iis != null)
            {
                try
                {
                    iis.close();
                }
                catch (IOException ex)
                {
                    // A failed close rethrows the original Throwable, not the IOException from
                    // close.
                    throw e;
                }
            }
            counter = (shadowCounter + 19) % 128;
            throw e;
        }
        if (iis != null)
        {
            int next = counter + 0x49;
            shadowCounter = next % 128;
            try
            {
                // Odd parity closes the stream and returns the value. Even parity closes it and
                // then reaches the NullPointerException below.
                if (next % 2 != 0)
                {
                    iis.close();
                    return name;
                }
                iis.close();
            }
            catch (IOException ex)
            {
                // A failure to close still returns the value that was read.
                return name;
            }
            throw new NullPointerException();
        }
        // Reached only when the stream was never assigned.
        return name;
    }
    }
