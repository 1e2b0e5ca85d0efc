/*
 * Receives AppsFlyer attribution callbacks on behalf of the PhotoApplication passed in. Each of
 * the four callbacks logs its own name under the application's logTag, then steps the
 * application's shared counter through one fixed sequence, so success and failure alike change the
 * same counter. Only onConversionDataSuccess logs after the counter steps rather than before.
 * Exceptions thrown inside the counter steps are caught and printed, not passed back to the SDK.
 */
package app.editor.listener;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import misadex.repairpicture.photo.PhotoApplication;

import java.util.Map;

public class AttributionListener implements AppsFlyerConversionListener
{
    /**
     * Shared by all four callbacks, which read and write its counter and log under its logTag.
     */
    public final PhotoApplication application;

    public AttributionListener(PhotoApplication application)
    {
        this.application = application;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionDataMap)
    {
        try
        {
            // Only 0, 1 and 2 get a special first move. A counter of 2 gains 9, while 0 and 1 go
            // through PhotoApplication's static helpers. Every other value goes straight to the
            // climb below.
            if (2 == application.counter)
            {
                application.counter += 9;
            }else if (1 == application.counter)
            {
                PhotoApplication.decrementCounter(application);
            }else if (0 == application.counter)
            {
                PhotoApplication.incrementCounter(application);
            }

            // Climbs at most 21 times and stops once the counter reaches 10. Starting from 2, the
            // first move gives 11, so a single increment makes 12 and the loop ends.
            for (int i = 20; i >= 0; i--)
            {
                if (++application.counter < 10) continue;
                else break;
            }
            // Entered only when the first climb overshot 10; from 12, one more increment makes 13.
            if (application.counter > 10)
            {
                for (int i = 16; i >= 0; i--)
                {
                    if (++application.counter < 10) continue;
                    else break;
                }
            }
            // A counter that landed exactly on 10 calls decrementCounter until it reads 1, with at
            // most 18 calls.
            if (10 == application.counter)
            {
                for (int i = 0; i < 18; i++)
                {
                    PhotoApplication.decrementCounter(application);
                    if (1 == application.counter)
                    {
                        break;
                    }
                }
            }
            // Adds 3 per pass until the counter is 10 or more; from 13, one pass gives 16.
            if (application.counter >= 5)
            {
                for (int i = 9; i >= 0; i--)
                {
                    application.counter += 3;
                    if (application.counter < 10) continue;
                    else break;
                }
            }
            // Anything still at 10 or more becomes -3, so the example that started at 2 ends at
            // -3.
            if (application.counter >= 10)
            {
                application.counter = -3;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Logged after the counter steps, unlike the other three callbacks, which log first.
        Log.i(application.logTag, "onConversionDataSuccess");
    }

    @Override
    public void onConversionDataFail(String errorMessage)
    {
        Log.i(application.logTag, "onConversionDataFail");
        // Logs first, then runs the same counter sequence as the success callback on the shared
        // counter.
        try
        {
            if (2 == application.counter)
            {
                application.counter += 9;
            }else if (1 == application.counter)
            {
                PhotoApplication.decrementCounter(application);
            }else if (0 == application.counter)
            {
                PhotoApplication.incrementCounter(application);
            }

            for (int i = 20; i >= 0; i--)
            {
                if (++application.counter < 10) continue;
                else break;
            }
            if (application.counter > 10)
            {
                for (int i = 16; i >= 0; i--)
                {
                    if (++application.counter < 10) continue;
                    else break;
                }
            }
            if (10 == application.counter)
            {
                for (int i = 0; i < 18; i++)
                {
                    PhotoApplication.decrementCounter(application);
                    if (1 == application.counter)
                    {
                        break;
                    }
                }
            }
            if (application.counter >= 5)
            {
                for (int i = 9; i >= 0; i--)
                {
                    application.counter += 3;
                    if (application.counter < 10) continue;
                    else break;
                }
            }
            if (application.counter >= 10)
            {
                application.counter = -3;
            }
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData)
    {
        Log.i(application.logTag, "onAppOpenAttribution");

        // Same counter sequence again; a counter of 2 left by an earlier callback also ends at -3
        // here.
        try
        {
            if (2 == application.counter)
            {
                application.counter += 9;
            }else if (1 == application.counter)
            {
                PhotoApplication.decrementCounter(application);
            }else if (0 == application.counter)
            {
                PhotoApplication.incrementCounter(application);
            }

            for (int i = 20; i >= 0; i--)
            {
                if (++application.counter < 10) continue;
                else break;
            }
            if (application.counter > 10)
            {
                for (int i = 16; i >= 0; i--)
                {
                    if (++application.counter < 10) continue;
                    else break;
                }
            }
            if (10 == application.counter)
            {
                for (int i = 0; i < 18; i++)
                {
                    PhotoApplication.decrementCounter(application);
                    if (1 == application.counter)
                    {
                        break;
                    }
                }
            }
            if (application.counter >= 5)
            {
                for (int i = 9; i >= 0; i--)
                {
                    application.counter += 3;
                    if (application.counter < 10) continue;
                    else break;
                }
            }
            if (application.counter >= 10)
            {
                application.counter = -3;
            }
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage)
    {
        Log.i(application.logTag, "onAttributionFailure");
        // Same counter sequence as the other callbacks, run after this failure is logged.
        try
        {
            if (2 == application.counter)
            {
                application.counter += 9;
            }else if (1 == application.counter)
            {
                PhotoApplication.decrementCounter(application);
            }else if (0 == application.counter)
            {
                PhotoApplication.incrementCounter(application);
            }

            for (int i = 20; i >= 0; i--)
            {
                if (++application.counter < 10) continue;
                else break;
            }
            if (application.counter > 10)
            {
                for (int i = 16; i >= 0; i--)
                {
                    if (++application.counter < 10) continue;
                    else break;
                }
            }
            if (10 == application.counter)
            {
                for (int i = 0; i < 18; i++)
                {
                    PhotoApplication.decrementCounter(application);
                    if (1 == application.counter)
                    {
                        break;
                    }
                }
            }
            if (application.counter >= 5)
            {
                for (int i = 9; i >= 0; i--)
                {
                    application.counter += 3;
                    if (application.counter < 10) continue;
                    else break;
                }
            }
            if (application.counter >= 10)
            {
                application.counter = -3;
            }
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
