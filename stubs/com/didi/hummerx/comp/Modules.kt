// Stand-ins for the Hummer JS engine's native modules (hummerx): reachable only from JS, which
// runs nowhere here, so they hold nothing.
package com.didi.hummerx.comp

class CoreModule

class TimerModule

class ScriptModule

class NavigatorModule

class StorageModule

class ImageModule

class HttpModule

class ViewModule

class ContextModule

class LocationModule

class EventModule

class DeviceModule

class LoggerModule

class DialogModule
