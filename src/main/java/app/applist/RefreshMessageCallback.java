/*
 * Lets the view model's main-looper handler turn message 1 into a call to reloadApps; any other
 * message code is ignored.
 */
package app.applist;

import android.os.Handler;
import android.os.Message;

public final class RefreshMessageCallback implements Handler.Callback
{
    public final AppListViewModel viewModel;

    public RefreshMessageCallback(AppListViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        // Message 1 requests a reload of the app list.
        if (message.what == 1)
        {
            viewModel.reloadApps();
        }

        // Returning false reports that this callback did not handle the message.
        return false;
    }
}
