/*
 * Application class that takes all its behaviour from CommonApplication and adds nothing.
 */
package com.brirafen.admin.application

import app.common.base.application.CommonApplication

class AppApplication : CommonApplication()
